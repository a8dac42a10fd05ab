// Stand-in for the permission library's request interceptor (XXPermissions' IPermissionInterceptor
// role): shows its message before the system permission request. With confirm = false the message
// is a toast and the request follows at once (the app passes false where the user has just
// confirmed its own explanation dialog); with confirm = true it is a dialog, and the request
// follows only on OK (Cancel reports the permissions denied, not for ever).
package interceptor;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

public class PermissionInterceptor {
    private final String message;
    private final boolean confirm;

    public PermissionInterceptor(String message, boolean confirm) {
        this.message = message;
        this.confirm = confirm;
    }

    public void launchPermissionRequest(Activity activity, Runnable request, Runnable cancel) {
        if (!confirm) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            request.run();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> cancel.run())
                .setCancelable(false)
                .show();
    }
}
