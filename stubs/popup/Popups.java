// Stand-in for XPopup's XPopup.Builder (imported by the app as popup.Popups): sets whether a back
// press or a touch outside the popup's layout dismisses it (both do unless set false) and returns
// the popup from asCustom.
package popup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public final class Popups {
    private Popups() {
    }

    public static class Builder {
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            this.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.dismissOnBackPressed = dismissOnBackPressed;
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            return popup;
        }
    }
}
