/*
 * Checks ExpressionUtils on a plain string: findExpression returns every bracketed token in order,
 * duplicates and unknown names included, while replaceExpressionStub turns only the known ones
 * into ImageSpans.
 */
package com.ixnetor.community.util;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ImageSpan;

import com.ixnetor.community.JobTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Chat expressions: the bracketed tokens of a message become the expression pictures (ExpressionUtils, as the chat list shows a text). */
public class ExpressionJobTest extends JobTestBase {

    @Test
    public void expressionTokensBecomePictures() {
        String text = "hi [Smile] and [NoSuchFace] [Smile]";
        List<String> names = ExpressionUtils.findExpression(text);
        assertEquals(Arrays.asList("[Smile]", "[NoSuchFace]", "[Smile]"), names);

        Spanned shown = (Spanned) ExpressionUtils.replaceExpressionStub(text, names, 40);
        ImageSpan[] pictures = shown.getSpans(0, shown.length(), ImageSpan.class);
        assertEquals("only the known expressions", 2, pictures.length);
        // "[Smile]" begins at index 3, right after "hi ", so the first picture sits exactly on the
        // first token.
        assertEquals(3, shown.getSpanStart(pictures[0]));
        // The second span lies on the last "[Smile]", so spans keep the input text's offsets even
        // with the unknown token left between them.
        assertEquals(text.lastIndexOf("[Smile]"), shown.getSpanStart(pictures[1]));
        assertEquals(111, ExpressionUtils.getExpressionEntities().size());
    }
}
