/*
 * Shows one program of a topic in two tabs, input and output. It can share the program as text,
 * copy its code, or write it to a PDF that can then be viewed or shared. The language, category
 * and topic ids arrive as intent extras, and the tabs and each menu action look the program up
 * again with them. The PDF path is built from the topic name inside a "Program PDF" folder on
 * external storage. pdf() sets pdfName, which viewPdf later reads, so a PDF is written before the
 * View PDF choice is offered.
 */
package com.garmero.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.garmero.Fragment.FirstFragment;
import com.garmero.Fragment.SecondFragment;
import com.garmero.R;
import com.garmero.adapter.PageAdapter;
import com.garmero.bean.BeanProgram;
import com.garmero.dbhelper.table.TblMstProgram;
import com.garmero.pdf.HeaderFooterPageEvent;
import com.google.android.material.tabs.TabLayout;
import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ActivityProgram extends BaseActivity {
    /**
     * Read from the intent in setActionBarContent; each one defaults to 0 when its extra is
     * missing.
     */
    public int languageId, categoryId, topicId;
    public String topicName;
    /**
     * pdf() and sharePDF() reset pdfName and pdfFile from topicName; viewPdf() rebuilds pdfFile
     * but reuses pdfName as pdf() left it.
     */
    public File pdfFile;
    public String pdfName;

    public ViewPager viewPager;
    public PageAdapter pageAdapter;

    /**
     * Request code sent with the storage permission request and matched again in
     * onRequestPermissionsResult.
     */
    private int STORAGE_PERMISSION_CODE = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program);
        viewPager = findViewById(R.id.viewpager);
        pageAdapter = new PageAdapter(getSupportFragmentManager());
        TabLayout tabLayout = findViewById(R.id.sliding_tabs);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Keep view in portrate mode
        setActionBarContent();
        init();

        // Added with these titles in this order; each fragment reads the ids from this activity's
        // intent by itself.
        pageAdapter.AddFragment(new FirstFragment(), "Input");
        pageAdapter.AddFragment(new SecondFragment(), "Output");

        viewPager.setAdapter(pageAdapter);

        // Called after setAdapter so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);


    }


    private void setActionBarContent() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);


        //Bundle get
        languageId = getIntent().getIntExtra("LanguageID", 0);
        categoryId = getIntent().getIntExtra("CategoryID", 0);
        topicId = getIntent().getIntExtra("TopicID", 0);
        topicName = getIntent().getStringExtra("TopicName");

        // The title is the TopicName extra, which is null when absent; the same value later names
        // the PDF file.
        setTitle(topicName);
    }

    private void init() {

        // Enter animation for this screen; onSupportNavigateUp plays the mirrored pair.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_share, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each action repeats the program lookup; when none exists, share and copy stop after
        // getProgram's toast.
        switch (item.getItemId()) {

            case R.id.menu_share:
                share();
                break;
            case R.id.menu_pdf:

                // The steps run in order; an exception in any of them skips the rest and is printed
                // and toasted.
                try {
                    checkPermission();
                    pdf();
                    alert();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "PDF not created", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.menu_copy:
                copy();
                break;
            // Any other item id finishes the activity before the call to super below.
            default:
                finish();

        }

        return super.onOptionsItemSelected(item);
    }

    private void copy() {
        ClipboardManager clipboard = (ClipboardManager) getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);

        BeanProgram program = getProgram();
        if (program != null) {
            // The clip's label is the program name and its text is only the code, without the
            // output.
            clipboard.setPrimaryClip(ClipData.newPlainText(program.getProgramName(), program.getProgramCode()));
        }
    }

    /**
     * The program that the tabs show: the first one for the three ids, or null, after the same
     * "Opss sorry" toast as the tabs, when there is none.
     */
    private BeanProgram getProgram() {
        ArrayList<BeanProgram> programs = TblMstProgram.getInstance().getProgram(languageId, categoryId, topicId);
        if (programs.isEmpty()) {
            Toast.makeText(this, "Opss sorry", Toast.LENGTH_SHORT).show();
            return null;
        }
        return programs.get(0);
    }

    private String getProgramText(BeanProgram program) {
        // For example, name "Sum", code "a+b" and output "3" give "Sum\n\na+b\n\nOutput:\n3";
        // share() and pdf() both use this text.
        return program.getProgramName() + "\n\n" + program.getProgramCode() + "\n\nOutput:\n" + program.getProgramOutput();
    }

    /**
     * Shown only after pdf() returned without throwing, so both buttons act on a file just written
     * for this topic.
     */
    private void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Plase Select Option");

        builder.setPositiveButton("View PDF", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                viewPdf();

            }
        });

        builder.setNegativeButton("Share PDF", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                sharePDF();

            }
        });


        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void pdf() throws Exception {
        BeanProgram program = getProgram();
        if (program == null) {
            // Skips alert(): there is no PDF to offer.
            throw new IllegalStateException("No program for these ids");
        }

        // A4 page with margins in points: 36 on the left, right and bottom, and 90 at the top.
        Document document = new Document(PageSize.A4, 36, 36, 90, 36);

        // The file is named after the topic; a missing TopicName extra makes the name "null.pdf".
        pdfName = topicName;

        File pdfFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "Program PDF");
        // mkdir's result is ignored; it returns false when the folder already exists, and writing
        // goes on either way.
        pdfFolder.mkdir();

        pdfFile = new File(pdfFolder.getPath(), pdfName + ".pdf");
        // createNewFile returns false for an existing file; the FileOutputStream below then
        // truncates it, so a second export of the same topic replaces the first.
        pdfFile.createNewFile();

        PdfWriter pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(pdfFile.getAbsolutePath()));
        pdfWriter.setFullCompression();
        // Registered before open() so the page event takes part from the first page on.
        pdfWriter.setPageEvent(new HeaderFooterPageEvent());

        document.open();
        document.add(new Paragraph(getProgramText(program)));
        // close() finishes the PDF and writes it out; before this call the file is not a complete
        // document.
        document.close();
    }

    /**
     * Rebuilds the same path pdf() used from topicName and sends it as a content URI from the
     * "com.garmero.provider" FileProvider; no existence check is made here.
     */
    private void sharePDF() {
        pdfName = topicName;
        File pdfFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "Program PDF");
        pdfFolder.mkdir();

        Uri pdfPath = FileProvider.getUriForFile(this, "com.garmero.provider", (pdfFile = new File(pdfFolder.getPath(), pdfName + ".pdf")));

        Intent pdfIntent = new Intent();
        pdfIntent.setAction(Intent.ACTION_SEND);
        pdfIntent.putExtra(Intent.EXTRA_STREAM, pdfPath);
        pdfIntent.setType("application/pdf");
        this.startActivity(pdfIntent);

    }

    private void viewPdf() {
        File pdfFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "Program PDF");
        pdfFolder.mkdir();

        // alert() only offers this after pdf() succeeds, so pdfName holds the topic name set
        // there.
        pdfFile = new File(pdfFolder.getPath(), pdfName + ".pdf");
        try {
            Intent pdfIntent = new Intent();
            pdfIntent.setAction(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri path = FileProvider.getUriForFile(this, "com.garmero.provider", pdfFile);
                pdfIntent.setDataAndType(path, "application/pdf");
            } else {
                pdfIntent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
            }
            startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles viewing a PDF and startActivity throws.
            Toast.makeText(this, "No activity found to open this attachment.", Toast.LENGTH_LONG).show();
        }
    }

    private void share() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        // With no program, getProgram has already shown its toast and no share activity is
        // started.
        BeanProgram program = getProgram();
        if (program != null) {
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, getProgramText(program));
            startActivity(shareIntent);
        }
    }


    /**
     * Returns at once in every case; the answer to any request comes later in
     * onRequestPermissionsResult, while the menu handler calls pdf() right after this.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestpermission();
        }
    }

    private void requestpermission() {
        // True when the user has refused before; the request is then made only after "ok", and
        // "cancle" just dismisses the dialog.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new androidx.appcompat.app.AlertDialog.Builder(this).setTitle("Permission needed").setMessage("This Permission is needed beacause of it requre Storage permission").setPositiveButton("ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ActivityCompat.requestPermissions(ActivityProgram.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
                }
            }).setNegativeButton("cancle", new DialogDismissListener()).create().show();

        } else {
            // Without a rationale to show, the system prompt is requested directly.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // The length check guards index 0 when the request comes back with no results; the two
            // outcomes differ only in their toast, and nothing is retried.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission GRANTED", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission DENIED", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // below statement finish current activity and go back to previous activity
        finish();
        // Placed after finish() so this slide pair replaces the default exit animation.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        return true;
    }
}
