/*
 * Dagger factory for ContentViewModel, kept as one shared static instance. Each get() builds a new
 * ContentViewModel, so nothing is shared between callers.
 */
package app.core;

import dagger.internal.Factory;

public final class ContentViewModelFactory implements Factory<ContentViewModel> {
    private static final ContentViewModelFactory INSTANCE = new ContentViewModelFactory();

    public static ContentViewModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ContentViewModel get() {
        return new ContentViewModel();
    }
}
