/*
 * Creates ViewModels from a map of class keys to providers. An exact key lookup comes first, then
 * the fallback loop below. When several keys are subtypes of the requested class, which one is
 * chosen depends on the map's iteration order.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Iterator;
import java.util.Map;

public class MapViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators;

    public MapViewModelFactory(Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        javax.inject.Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // Fall back to the first registered creator whose class is a subtype of the requested one
            for (Map.Entry<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            // Thrown outside the try, so an unmatched class surfaces as IllegalArgumentException
            // rather than in a wrapper.
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            // The cast is unchecked, and any exception from the provider is rethrown wrapped in a
            // RuntimeException.
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
