// Stand-in for the observer type of the request library (not served by a registry).
package e.a.a.g;

public abstract class a<T> {
    /**
     * The value.
     */
    public abstract void g(T value);

    public abstract void onError(Throwable e);

    /**
     * The end, after the value.
     */
    public abstract void a();
}
