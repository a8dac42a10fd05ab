/*
 * Shows a cancelable waiting dialog that closes itself after at most ten seconds, and shows a
 * short "no resource" toast; Java sees these as static methods of WaitingDialogHelper. The
 * dialog's timer and its dismiss listener work together: however the dialog closes (timeout, user
 * cancel, or the caller dismissing the returned Dialog), the listener stops the timer and runs the
 * caller's callback.
 */
@file:JvmName("WaitingDialogHelper")

package com.velvadex.lib_gromore

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.CountDownTimer
import android.widget.Toast
import com.velvadex.adlogic.ui.BridgeBaseDialog

fun showWaitingDialog(activity: Activity, dismiss: () -> Unit): Dialog {
    val dialog = BridgeBaseDialog(activity, R.layout.dialog_waiting_redpack)

    // 设置最长等待时间为 10 秒
    val waitTimeMs = 10000L
    // Ticks every 500 ms, but onTick does nothing; only onFinish acts, after 10000 ms.
    val countDownTimer = object : CountDownTimer(waitTimeMs, 500) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            dialog.dismiss()
        }
    }

    countDownTimer.start()

    // 关闭 dialog 时取消计时器并回调
    dialog.setOnDismissListener{ onWaitingDialogDismissed(countDownTimer,dismiss,it)}
    dialog.setCancelable(true)
    dialog.show()
    return dialog
}

fun showNoResourceToast(context: Context) {
    Toast.makeText(context, "当前无资源", Toast.LENGTH_SHORT).show()
}

private fun onWaitingDialogDismissed(
    countDownTimer: CountDownTimer,
    dismiss: () -> Unit,
    dialog: DialogInterface
) {
    // Stops the countdown so a dialog closed early is not dismissed again by the timer, then
    // notifies the caller.
    countDownTimer.cancel()
    dismiss.invoke()
}
