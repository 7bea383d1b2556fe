/*
 * Drives ActivityProgram for topic 11, whose bundled program matches NAME, CODE and OUTPUT, and
 * for topic 99, which has none. It checks the two tabs and their text, the copy, share and PDF
 * menu actions, the PDF's content, the dialog that views or shares the PDF, and the permission
 * toasts. Menu actions are fired by calling onOptionsItemSelected with RoboMenuItems, so no menu
 * is inflated.
 */
package com.garmero.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.garmero.R;
import com.garmero.ScreenTestBase;
import com.google.android.material.tabs.TabLayout;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ActivityProgramTest extends ScreenTestBase {

    /**
     * The name and the output are matched exactly against the TextViews, and by containment in the
     * share text and the PDF; the code is also matched exactly against the clipboard.
     */
    private static final String NAME = "Reverse a string with slicing";
    private static final String CODE = "text = \"Python\"\nprint(\"Original:\", text)\nprint(\"Reversed:\", text[::-1])\n";
    private static final String OUTPUT = "Original: Python\nReversed: nohtyP\n";

    /**
     * LanguageID and CategoryID are fixed; only the topic varies between tests.
     */
    private static ActivityProgram start(int topicId, String topicName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityProgram.class)
                .putExtra("LanguageID", 3)
                .putExtra("CategoryID", 6)
                .putExtra("TopicID", topicId)
                .putExtra("TopicName", topicName);
        return Robolectric.buildActivity(ActivityProgram.class, intent).setup().get();
    }

    private static String text(ActivityProgram activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fetched from the test Application each time; the activity's copy action writes to the same
     * service.
     */
    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void showsTheProgramInTheInputAndOutputTabs() {
        ActivityProgram activity = start(11, "Reverse a String");

        // The title comes from the TopicName extra, while the program's own name is shown in a
        // TextView.
        assertEquals("Reverse a String", activity.getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Input", tabs.getTabAt(0).getText().toString());
        assertEquals("Output", tabs.getTabAt(1).getText().toString());
        assertEquals(NAME, text(activity, R.id.program_tv_programName));
        assertEquals(CODE, text(activity, R.id.program_tv_programCode));
        assertEquals(OUTPUT, text(activity, R.id.program_tv_programOutput));
    }

    @Test
    public void withoutAProgramItToastsAndTheMenuWritesNothing() {
        // Write permission is granted first, so the PDF action cannot stop at a permission
        // request, and the missing program is the only reason nothing gets written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityProgram activity = start(99, "Nothing");
        assertEquals("Opss sorry", ShadowToast.getTextOfLatestToast());

        int toasts = ShadowToast.shownToastCount();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_copy));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_share));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_pdf));
        // The three actions add exactly four toasts and do nothing else: no clip, no started
        // intent, no PDF file and no dialog.
        assertEquals(toasts + 4, ShadowToast.shownToastCount());
        assertFalse(clipboard().hasPrimaryClip());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Program PDF/Nothing.pdf").exists());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void copyPutsTheCodeOnTheClipboard() {
        ActivityProgram activity = start(11, "Reverse a String");

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_copy));

        // Clip item 0 holds the code alone, without the name or the output.
        assertEquals(CODE, clipboard().getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareSendsTheProgramAsPlainText() {
        ActivityProgram activity = start(11, "Reverse a String");

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_share));

        // The started intent is the ACTION_SEND itself and carries name, code and output together
        // as EXTRA_TEXT.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(NAME));
        assertTrue(text.contains(CODE));
        assertTrue(text.contains(OUTPUT));
    }

    @Test
    public void pdfWritesTheProgramAndOffersToViewOrShareIt() throws Exception {
        // Only read permission is granted, so the PDF action requests write; the file below is
        // checked all the same.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityProgram activity = start(11, "Reverse a String");

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_pdf));
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // The file name is the TopicName extra plus .pdf, inside a Program PDF folder on external
        // storage.
        File pdf = new File(Environment.getExternalStorageDirectory(), "Program PDF/Reverse a String.pdf");
        PdfReader reader = new PdfReader(pdf.getPath());
        // "Page 1" matches the footer text format that HeaderFooterPageEvent draws.
        String page = PdfTextExtractor.getTextFromPage(reader, 1);
        reader.close();
        // The extracted page text is the assertion message, so a failure prints what was read.
        assertTrue(page, page.contains(NAME));
        assertTrue(page, page.contains("print(\"Reversed:\", text[::-1])"));
        assertTrue(page, page.contains("Reversed: nohtyP"));
        assertTrue(page, page.contains("Page 1"));

        // Both buttons are clicked on the same dialog instance. Positive opens the PDF through a
        // content URI under the com.garmero.provider authority with the pdf MIME type, and
        // negative shares that same URI as EXTRA_STREAM. Each click is followed by idling the
        // looper before the started intent is read.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        Uri uri = view.getData();
        // A content URI rather than a file path, so the receiving app reads the PDF through the
        // provider.
        assertEquals("content", uri.getScheme());
        assertEquals("com.garmero.provider", uri.getAuthority());
        assertEquals("Reverse a String.pdf", uri.getLastPathSegment());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void showsThePermissionAnswer() {
        ActivityProgram activity = start(11, "Reverse a String");
        // Request code 1 with one permission; the toast follows the single grant result.
        String[] read = {Manifest.permission.READ_EXTERNAL_STORAGE};

        activity.onRequestPermissionsResult(1, read, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission GRANTED", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1, read, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission DENIED", ShadowToast.getTextOfLatestToast());
    }
}
