package com.draletor.autotest;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.draletor.lib.teccommon.TECZip;
import com.draletor.teccommon.AppLog;
import com.draletor.teccommon.TECApp;
import com.draletor.teccommon.TECUiUtils;

import java.io.File;

/**
 * This class provides mechanisms for apps to send error and feedback
 * reports.
 */
public class ErrorReportFeedback {

    /**
     * Prompt the user to send an error report.
     * @param context  Android context
     */
    public static void reportError(Context context) {
        AppLog.info("ErrorReportFeedback reportError");

        // Ask the user if they want to send an error report
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so back and outside taps do nothing; the user must pick OK or Cancel.
        builder
                .setTitle(R.string.report_error_disclosure_title)
                .setMessage(R.string.report_error_disclosure_message)
                .setPositiveButton(R.string.teccommon_dialog_ok_button_text, (dialog, id) -> {
                    // If they press ok, send error email
                    sendErrorReport(context);
                })
                .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null)
                .setCancelable(false);
        TECUiUtils.addKeyHandlers(builder.show());

    }

    /**
     * Prompt the user to send an error report following a crash.
     *
     * @param context        the context to use for the dialog.
     * @param onDismiss      called when the dialog is dismissed.
     */
    public static void reportCrash(Context context, DialogInterface.OnDismissListener onDismiss) {

        AppLog.info("ErrorReportFeedback reportCrash");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // setOnDismissListener fires after either button, because a button press also dismisses
        // the dialog. onDismiss therefore runs whatever the choice.
        builder
                .setTitle(R.string.report_error_disclosure_title)
                .setMessage(R.string.report_error_crash_disclosure_message)
                .setPositiveButton(R.string.teccommon_dialog_ok_button_text, (dialog, id) -> {
                    // If they press ok, send error email
                    sendErrorReport(context);
                })
                .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null)
                .setOnDismissListener(onDismiss)
                .setCancelable(false);
        TECUiUtils.addKeyHandlers(builder.show());
    }

    public static void submitFeedback(Context context) {

        // Send the feedback email
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare "mailto:" URI limits the handlers to email apps.
        intent
                .setData(Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.support_email_address)})
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.submit_feedback_email_subject))
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.submit_feedback_email_body));
        try {
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            TECUiUtils.showErrorDialog(context, R.string.submit_feedback_email_not_available_message);
        }
    }

    // Send an error report
    private static void sendErrorReport(Context context) {

        // Create a zip file of all project data to attach to the email message
        File zipFile = new File(TECApp.getTemporaryDir(), "AutoTestData.zip");
        // An old zip is removed so an earlier report's data is not reused. If the delete fails,
        // the report still goes ahead.
        if (zipFile.exists() && !zipFile.delete() && AppLog.isInitialized()) {
            AppLog.error("Could not delete existing attachment file: %s", zipFile);
        }
        TECZip projectDataZip = TECZip.createInstance(zipFile.getAbsolutePath());

        // The non-short-circuit &= makes every add step and closeZipFile run even after an earlier
        // failure. Any single failure leaves zipSuccess false.
        Boolean zipSuccess = true;

        zipSuccess &= projectDataZip.addFileContents(App.getInfo().getSaveStateXml(), "appInfo.xml");
        zipSuccess &= projectDataZip.addFile(DETManager.getSettingsFile().getAbsolutePath(), "");
        zipSuccess &= projectDataZip.addDirectory(DETManager.getProjectsDir().getAbsolutePath(),
                                                  "projects");
        zipSuccess &= projectDataZip.addDirectory(TECApp.getLogsDir().getAbsolutePath(), "logs");
        zipSuccess &= projectDataZip.closeZipFile();
 
        // Compose the email
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent
                .putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.support_email_address)})
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.report_error_email_subject))
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.report_error_email_body));
        // On any zip failure the email is sent as plain text with no attachment.
        if (zipSuccess) {
            // FileProvider requires this authority to match the provider declared in the manifest,
            // and zipFile's directory to be one that provider shares.
            Uri uri = FileProvider.getUriForFile(context, "com.draletor.autotest.fileprovider", zipFile);
            intent
                    .setType("application/zip")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }

        // Start an activity to send the email
        try {
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            TECUiUtils.showErrorDialog(context, R.string.report_error_email_not_available_message);
        }
    }
}
