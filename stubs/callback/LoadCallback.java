// Stand-in for the cloud-phone streaming SDK (com.smart.oem.sdk), a device and renderer that is not rebuilt: the members the app calls, doing no streaming.
package callback;

/** What the SDK reports about a session; every report does nothing unless overridden. */
public abstract class LoadCallback {
    public void onConnectSuccess() {}
    public void onConnectFail(int code, String msg) {}
    public void onDisconnect(int code) {}
    public void onReconnect(int count) {}
    public void onStop() {}
    public void onInitSuccess() {}
    public void onInitFail(int code, String msg) {}
    public void onLoadFail(int code, String msg) {}
    public void onFirstFrame(int width, int height) {}
    public void onOutCopy(String text) {}
    public void onCloudNotify(int type, String msg) {}
    public void onSendTransMsgRes(String msg) {}
    public void onTransMsg(String a, String b) {}
    public void onInfo(String info) {}
    public void onDelayTime(int ms) {}
    public void onSensor(int type, int interval) {}
    public void onRequestPermission(String permission) {}
    public void onPhoneRotation(int rotation) {}
    public void onChangingInstance() {}
    public void onChangeInstanceFail(int code, String msg) {}
    public void onChangeInstanceSuccess() {}
}
