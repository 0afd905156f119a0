/*
 * Groups two callbacks: connect success or failure for the main activity, and a refresh hook for
 * the main fragment.
 */
package cn.eltalin.amj.callback;

public interface MainConnectListener {
    interface MainActivity {
        void connectSuccess();
        void connectFailed();
    }
    interface MainFragment {
        void refresh();
    }

}
