package app.core;

import e.b.c_2;

/**
 * Stateless singleton; each get call builds a new ContentViewModel.
 */
public final class ContentViewModelFactory implements c_2<ContentViewModel> {
    private static final ContentViewModelFactory INSTANCE = new ContentViewModelFactory();

    public static ContentViewModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ContentViewModel get() {
        return new ContentViewModel();
    }
}
