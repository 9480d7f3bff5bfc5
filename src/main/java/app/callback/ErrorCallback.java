package app.callback;

public interface ErrorCallback {
    void actionReturnInt(String message);
}
