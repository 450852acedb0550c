package view;

/**
 * The batch screen's answers to a reboot or factory reset of the chosen pads.
 */
public interface BatchOpView {
    void batchOpRebootPadFault(String message);

    void batchOpRebootPadSuccess();

    void batchOpResetPadFault(String message);

    void batchOpResetPadSuccess();

    void showLoading();

    void stopLoading();
}
