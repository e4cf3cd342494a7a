package app.viewmodel;

import androidx.lifecycle.v;
import androidx.lifecycle.w;

import java.util.Iterator;
import java.util.Map;

public class MapViewModelFactory implements w.a_2 {

    private final Map<Class<? extends v>, g.a.a_2<v>> creators;

    public MapViewModelFactory(Map<Class<? extends v>, g.a.a_2<v>> creators) {
        this.creators = creators;
    }

    @Override
    public <T extends v> T a(Class<T> modelClass) {
        // The exact class is looked up first. The subtype search below runs only when nothing is
        // registered under that exact key.
        g.a.a_2<? extends v> creator = creators.get(modelClass);
        if (creator == null) {
            // Fall back to the first registered creator whose class is a subtype of the requested one
            for (Map.Entry<Class<? extends v>, g.a.a_2<v>> entry : creators.entrySet()) {
                // If several registered classes are subtypes of the requested one, the map's
                // iteration order decides which creator is used.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            // Unchecked cast. Any exception thrown by get(), checked or not, is rethrown wrapped
            // in a RuntimeException.
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
