/*
 * Text message whose elements mix plain text and face indexes. The Editable constructor turns
 * input into elements, and buildText turns elements back into styled text. Each face index is
 * written as its digits and covered by an image span, so the two directions mirror each other:
 * text built by buildText, once edited, can be fed back to the constructor. getSummary flattens
 * the same elements into a plain string.
 */
package com.cynolio.ytt.bean.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.cynolio.ytt.R;
import com.cynolio.ytt.view.adapter.chat.ChatMessageAdapter;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMFaceElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 文字消息（可含表情）
 */
public class TextMessage extends ChatMessage {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * 输入框的内容：表情（图片盖住的表情序号）成为表情元素，其余为文字元素
     */
    public TextMessage(final Editable s) {
        message = new TIMMessage();
        ImageSpan[] spans = s.getSpans(0, s.length(), ImageSpan.class);
        // getSpans does not promise position order, so the spans are sorted by start offset; the
        // text between them can then be sliced left to right.
        Arrays.sort(spans, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan a, ImageSpan b) {
                return s.getSpanStart(a) - s.getSpanStart(b);
            }
        });
        int from = 0;
        // Example: "hi12there" with a span over "12" at 2 to 4 gives a text element "hi", a face
        // element 12 and a text element "there".
        for (ImageSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            addText(s.subSequence(from, start).toString());
            TIMFaceElem face = new TIMFaceElem();
            // The text under each span must be the face index as decimal digits; anything else
            // makes parseInt throw NumberFormatException.
            face.setIndex(Integer.parseInt(s.subSequence(start, end).toString()));
            message.addElement(face);
            from = end;
        }
        addText(s.subSequence(from, s.length()).toString());
    }

    private void addText(String text) {
        // Empty slices are skipped, so two faces side by side, or a face at either end, add no
        // empty text elements.
        if (text.length() > 0) {
            TIMTextElem elem = new TIMTextElem();
            elem.setText(text);
            message.addElement(elem);
        }
    }

    /**
     * 把文字与表情元素还原成可显示的文字
     */
    public static CharSequence buildText(List<TIMElem> elems, Context context) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (TIMElem elem : elems) {
            if (elem.getType() == TIMElemType.Text) {
                text.append(((TIMTextElem) elem).getText());
            } else if (elem.getType() == TIMElemType.Face) {
                String index = String.valueOf(((TIMFaceElem) elem).getIndex());
                int start = text.length();
                // The digits are appended first and then covered, so an index of 12 occupies two
                // characters under one span, which is the same layout the Editable constructor
                // reads.
                text.append(index);
                try {
                    // The image comes from assets at emoticon/<index>.gif. If that asset is
                    // missing, the IOException leaves the digits as plain text.
                    InputStream in = context.getAssets().open("emoticon/" + index + ".gif");
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    text.setSpan(new ImageSpan(context, bitmap, ImageSpan.ALIGN_BASELINE), start, text.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IOException e) {
                    // shown as its number
                }
            }
        }
        return text;
    }

    private List<TIMElem> elems() {
        List<TIMElem> elems = new ArrayList<>();
        for (int i = 0; i < message.getElementCount(); i++) {
            elems.add(message.getElement(i));
        }
        return elems;
    }

    @Override
    public void renderInto(ChatMessageAdapter.MessageViewHolder holder, Context context) {
        clearView(holder);
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(context.getResources().getColor(isSelf() ? R.color.white : R.color.black));
        textView.setText(buildText(elems(), context));
        getBubbleView(holder).addView(textView);
        showStatus(holder);
    }

    @Override
    public String getSummary() {
        // For "hi", face 12 and "there", the summary is "hi[表情]there"; each face becomes the fixed
        // tag, whatever its index.
        StringBuilder summary = new StringBuilder();
        for (TIMElem elem : elems()) {
            if (elem.getType() == TIMElemType.Text) {
                summary.append(((TIMTextElem) elem).getText());
            } else if (elem.getType() == TIMElemType.Face) {
                summary.append("[表情]");
            }
        }
        return summary.toString();
    }
}
