package upload;

/**
 * Where the avatar upload reports: code 0 is success, any other code comes with the server's
 * message.
 */
public interface PhotoUploadView {
    void upLoadSuccess(int code, String msg);

    void upLoadFail();
}
