package com.pelsarix.cinitalia.mvp.ui.widget;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;

public class TextJustification {
	
    /**
     * This function splits a string into lines so that the text may be justified when displayed in a fixed width
     *
     */
    public static void justify(TextView textView, float maxWidth) {
    	
    	String rawText = textView.getText().toString();
    	TextPaint tp = textView.getPaint();
    	
        // Splitting on runs of newlines collapses blank lines, so every paragraph ends with
        // exactly one newline in the result.
        ArrayList<String> paragraphs = paraBreak(rawText);
        String text = "";

        for(int i=0; i<paragraphs.size();i++) {
            ArrayList<String> jusLines = lineBreak( paragraphs.get(i).trim(), tp, maxWidth);
            // Lines are joined by a space rather than a newline. Each padded line then relies on
            // the TextView itself wrapping near maxWidth.
            String linesText = TextUtils.join(" ", jusLines);

            // strip the leading whitespace and end the paragraph with a line break
            linesText = linesText.replaceFirst("\\s*","").replaceFirst("\\s*","") + "\n";

            // update the text
            text = text + linesText;
        }

        textView.setText(text);
    }

    /**
     * Splits a text into paragraphs
     */
    public static ArrayList<String> paraBreak(String text) {
        ArrayList<String> lines = new ArrayList<>();

        String[] splited = text.split("\\n+");
        for(String line : splited) {
            lines.add(line);
        }

        return lines;
    }

    /**
     * Breaks a nonempty string into lines (such as to justify the text) and returns the lines in an array
     */
    private static ArrayList<String> lineBreak(String text, Paint tp, float maxWidth) {

        // Each word is added after a space, so the first line starts with one. A word wider than
        // maxWidth still gets a line of its own.
        String[] words = text.split("\\s");
        ArrayList<String> lines = new ArrayList<>();
        String line = "";
        final String SPACE = " ";

        for(String word : words) {
            if(tp.measureText(line+SPACE+word) <= maxWidth) {
                line += SPACE+word;
            } else {
                int spaceToAdd = (int)((maxWidth - tp.measureText(line))/tp.measureText(SPACE));

                line = justifyLine(line, spaceToAdd);
                lines.add(line);
                line = word;
            }
        }
        lines.add(line);

        return lines;
    }

    private static String justifyLine(String line, int spaceToAdd) {
        // insert the spaces into the line to make it justified
        String spaces = " ";
        String SPACE = " ";

        // get the (approx) space to be added between each word
        String[] words = line.split("\\s");
        // Each round widens every gap by one space while enough spaces remain. For example, 7
        // spaces over 2 gaps gives 3 rounds with 1 left over. The leftover spaces then go one each
        // to the first words.
        while(words.length > 1 && spaceToAdd-(words.length-1) >= 0) {
            spaceToAdd -= (words.length-1);
            spaces += SPACE;
        }

        // append the words with the additional spaces to be justified
        String outLine = "";
        int cnt = 0;
        for(String word : words) {
            if(cnt < spaceToAdd) {
                outLine += word + SPACE + spaces;
            } else {
                outLine += word + spaces;
            }
            cnt++;
        }

        return outLine;
    }

}
