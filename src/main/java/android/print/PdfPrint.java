/*
 * Drives a PrintDocumentAdapter through its two stages to produce a PDF file. print asks the
 * adapter for a layout with the stored attributes. When layout finishes, the layout callback opens
 * the target file and asks for all pages to be written into it. Every write outcome closes the
 * descriptor through close. Failures at layout, file opening and writing are only logged through
 * AppLog, and the caller gets no result.
 */
package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import com.draletor.teccommon.AppLog;

import java.io.File;
import java.io.IOException;

/**
 * Prints a PrintDocumentAdapter, such as a WebView's, straight to a PDF file without the system
 * print dialog. It lives in android.print because the constructors of the layout and write
 * callbacks are hidden from apps outside this package.
 */
public class PdfPrint {
    /**
     * Fixed at construction, so every print call lays out pages the same way.
     */
    private final PrintAttributes mPrintAttributes;

    public PdfPrint(PrintAttributes printAttributes) {
        mPrintAttributes = printAttributes;
    }

    /**
     * Lays out all pages with the attributes given to the constructor and writes them to
     * dir/fileName, replacing any earlier file. The adapter may finish the write after this
     * returns. Failures are logged.
     */
    public void print(final PrintDocumentAdapter printAdapter, final File dir, final String fileName) {
        // Only the new attributes and the callback are given; the old attributes, the cancellation
        // signal and the extras are passed as null.
        printAdapter.onLayout(null, mPrintAttributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                final ParcelFileDescriptor output;
                try {
                    // The result of mkdirs is not checked; if the directory is still missing, open
                    // throws and the catch below logs it.
                    dir.mkdirs();
                    // MODE_TRUNCATE empties an existing file first, so a shorter PDF leaves none
                    // of the earlier file's bytes at its end.
                    output = ParcelFileDescriptor.open(new File(dir, fileName),
                            ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE
                                    | ParcelFileDescriptor.MODE_READ_WRITE);
                } catch (IOException e) {
                    AppLog.error(e, "Could not open PDF file: %s", new File(dir, fileName));
                    // No descriptor was opened, so nothing is written and nothing needs closing.
                    return;
                }
                // The CancellationSignal is created here and nothing else holds it, so this write
                // is never cancelled from this class.
                printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                // Each of the three outcomes closes the descriptor, so the file is
                                // released however the write ends.
                                close(output);
                            }

                            @Override
                            public void onWriteFailed(CharSequence error) {
                                AppLog.error("PDF write failed: %s", error);
                                close(output);
                            }

                            @Override
                            public void onWriteCancelled() {
                                close(output);
                            }
                        });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                AppLog.error("PDF layout failed: %s", error);
            }
        }, null);
    }

    /**
     * Close errors are logged and swallowed, so the write callbacks never throw from here.
     */
    private static void close(ParcelFileDescriptor output) {
        try {
            output.close();
        } catch (IOException e) {
            AppLog.error(e, "Could not close PDF file");
        }
    }
}
