// Stand-in for the ByWebView library: the page's title and full-screen changes.
package me.jingbin.web;

public abstract class OnTitleProgressCallback {

    public abstract void onReceivedTitle(String title);

    public boolean onHandleScreenOrientation(boolean isFullScreen) {
        return false;
    }
}
