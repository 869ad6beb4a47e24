package unnamed;

public interface SuspendAction<T> {
    Object execute(FetchException e, t52<? super T> continuation);
}
