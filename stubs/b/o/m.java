package b.o;

/**
 * Stand-in for an outside live-data holder known here only under its shrunk name: it keeps one
 * value, i(T) sets it and d() reads it.
 */
public class m<T> {
    private T value;

    public void i(T value) {
        this.value = value;
    }

    public T d() {
        return value;
    }
}
