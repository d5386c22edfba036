// Stand-in for DSBridge-Android (wendu.dsbridge, not served): the handle an asynchronous Java
// method answers its JS caller through.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
