/*
 * iText calls onEndPage once for each page of the writer that has this as its page event, after
 * the page body, and both lines are drawn on the direct content.
 */
package com.garmero.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * Writes a header line in the top margin and the page number in the bottom margin of every page.
 */
public class HeaderFooterPageEvent extends PdfPageEventHelper {

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        float center = (document.left() + document.right()) / 2;
        // The header sits 45 points above the top margin and the footer 20 below the bottom one,
        // both unrotated and centred on the midpoint of the text area.
        ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_CENTER,
                new Phrase("Program Examples"), center, document.top() + 45, 0);
        ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_CENTER,
                new Phrase("Page " + writer.getPageNumber()), center, document.bottom() - 20, 0);
    }
}
