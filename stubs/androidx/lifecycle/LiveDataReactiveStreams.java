/*
 * Stands in for androidx.lifecycle.LiveDataReactiveStreams of androidx.lifecycle:lifecycle-reactivestreams,
 * which is not served here. Only fromPublisher(Publisher), the member the app calls, is provided: the LiveData
 * subscribes to the publisher when it becomes active, posts every item with postValue, and cancels the
 * subscription when it becomes inactive. An error from the publisher is rethrown on the main thread.
 */
package androidx.lifecycle;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LiveDataReactiveStreams {

    private LiveDataReactiveStreams() {
    }

    public static <T> LiveData<T> fromPublisher(Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher);
    }

    private static class PublisherLiveData<T> extends LiveData<T> {
        private final Publisher<T> publisher;
        private final AtomicReference<ItemSubscriber> current = new AtomicReference<>();

        PublisherLiveData(Publisher<T> publisher) {
            this.publisher = publisher;
        }

        @Override
        protected void onActive() {
            super.onActive();
            ItemSubscriber subscriber = new ItemSubscriber();
            current.set(subscriber);
            publisher.subscribe(subscriber);
        }

        @Override
        protected void onInactive() {
            super.onInactive();
            ItemSubscriber subscriber = current.getAndSet(null);
            if (subscriber != null) {
                subscriber.cancel();
            }
        }

        private class ItemSubscriber extends AtomicReference<Subscription> implements Subscriber<T> {

            @Override
            public void onSubscribe(Subscription subscription) {
                if (compareAndSet(null, subscription)) {
                    subscription.request(Long.MAX_VALUE);
                } else {
                    subscription.cancel();
                }
            }

            @Override
            public void onNext(T item) {
                postValue(item);
            }

            @Override
            public void onError(Throwable error) {
                current.compareAndSet(this, null);
                ArchTaskExecutor.getInstance().executeOnMainThread(() -> {
                    throw new RuntimeException("LiveData does not handle errors. Errors from publishers "
                            + "should be handled upstream and propagated as state", error);
                });
            }

            @Override
            public void onComplete() {
                current.compareAndSet(this, null);
            }

            void cancel() {
                Subscription subscription = get();
                if (subscription != null) {
                    subscription.cancel();
                }
            }
        }
    }
}
