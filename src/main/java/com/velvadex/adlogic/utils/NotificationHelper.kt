/*
 * Builds and posts an ongoing notification whose body is a custom RemoteViews layout. Tapping it
 * opens the app's launcher activity with extras that mark the notification as the entry point.
 * showNotification calls buildNotification, which on Android 8.0+ also creates the channel the
 * notification is posted to, then posts the result under a fixed id.
 */
package com.velvadex.adlogic.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.velvadex.lib_gromore.R

object NotificationHelper {

    fun showNotification(context: Context) {
        val notification = buildNotification(context)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 111 means each call replaces the earlier notification instead of adding
        // another.
        notificationManager.notify(111, notification)
    }

    fun buildNotification(context: Context): Notification {
        val packageName = context.packageName

        // 1. 构建自定义远程视图
        val remoteViews = if (AppStartTracker.getSdkLevel(context) > Build.VERSION_CODES.R) {
            RemoteViews(packageName, R.layout.notification_redpa_hw)
        } else {
            if (DeviceChecker.isHuawei()) {
                RemoteViews(packageName, R.layout.notification_redpa_hw)
            } else {
                RemoteViews(packageName, R.layout.notification_redpa)
            }
        }

        // 2. 创建通知构建器
        val builder = NotificationCompat.Builder(context, packageName)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(createContentPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .setOngoing(true)
            .setContentTitle("")
            .setContentText("")
            .setTicker("")
            .setAutoCancel(true)
            .setShowWhen(false)

        // 3. 根据Android版本设置自定义布局
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setCustomContentView(remoteViews)

            // 4. 创建并配置通知渠道（Android 8.0+）
            val channel = NotificationChannel(
                packageName,
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = context.getString(R.string.app_name)
            }

            NotificationManagerCompat.from(context).createNotificationChannel(channel)
        } else {
            builder.setContent(remoteViews) // 旧版本使用contentView
        }

        // 5. 返回最终构建的通知
        return builder.build()
    }



    // 传入flag动态创建PendingIntent
    private fun createContentPendingIntent(context: Context, flags: Int): PendingIntent {
        // The !! throws NullPointerException if the package has no launch intent, and
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing launcher instance in its
        // task.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.apply {
            putExtra("from_notification", true)
            putExtra("app_start_way", "点击通知栏入口启动")
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // Request code 1 with FLAG_UPDATE_CURRENT makes repeat calls reuse one PendingIntent and
        // refresh its extras.
        return PendingIntent.getActivity(
            context,
            1,
            intent,
            flags
        )
    }
}
