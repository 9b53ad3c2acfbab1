package com.tencent;

/**
 * Stand-in for the Tencent IM SDK (stubs/): a text element.
 */
public class TIMTextElem extends TIMElem {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }
}
