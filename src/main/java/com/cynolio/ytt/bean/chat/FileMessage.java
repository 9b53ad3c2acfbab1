/*
 * Represents a chat message that carries a file, built either around an existing TIMMessage or
 * from a local path. renderInto shows the file name as text in the message bubble, and getSummary
 * returns a fixed string resource. download fetches the file bytes through the element's callback,
 * writes them to the downloads directory and shows a toast reporting the result. Every method
 * reads the file element at index 0 of the message.
 */
package com.cynolio.ytt.bean.chat;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.cynolio.ytt.R;
import com.cynolio.ytt.YttApplication;
import com.cynolio.ytt.util.chat.FileUtil;
import com.cynolio.ytt.view.adapter.chat.ChatMessageAdapter;
import com.tencent.TIMFileElem;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

public class FileMessage extends ChatMessage {

    public FileMessage(TIMMessage message){
        this.message = message;
    }


    /**
     * Builds a new message with one file element. The file name is the text after the last slash,
     * so /sdcard/docs/a.pdf gives a.pdf, while a path with no slash is used whole because
     * lastIndexOf returns -1 and the substring starts at 0.
     */
    public FileMessage(String filePath){
        message = new TIMMessage();
        TIMFileElem elem = new TIMFileElem();
        elem.setPath(filePath);
        elem.setFileName(filePath.substring(filePath.lastIndexOf("/")+1));
        message.addElement(elem);
    }


    @Override
    public void renderInto(ChatMessageAdapter.MessageViewHolder holder, Context context) {
        clearView(holder);
        // Assumes element 0 is a TIMFileElem, the shape the path constructor builds; any other
        // element type in that position fails the cast.
        TIMFileElem elem = (TIMFileElem) message.getElement(0);
        TextView textView = new TextView(YttApplication.getInstance().getApplicationContext() );
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        // text color depends on which side the message is shown
        textView.setTextColor(YttApplication.getInstance().getApplicationContext().getResources().getColor(isSelf() ? R.color.white : R.color.black));
        textView.setText(elem.getFileName());
        getBubbleView(holder).addView(textView);
        showStatus(holder);
    }

    @Override
    public String getSummary() {
        return YttApplication.getInstance().getApplicationContext().getString(R.string.summary_file);
    }

    @Override
    public void download(){
        // A null message makes download do nothing.
        if (this.message == null){
            return;
        }
        TIMFileElem fileElem = (TIMFileElem)this.message.getElement(0);
        // The bytes come back through this callback rather than as a return value, so saving
        // happens inside onSuccess.
        fileElem.getFile(new TIMValueCallBack<byte[]>() {

            @Override
            public void onError(int code, String desc){
                Log.e("Message", "getFile failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(byte[] data){
                saveFile(data);
            }

            public void saveFile(byte[] data) {
                // Keeps only the last slash-separated part of the stored name, so a name like
                // dir/a.txt is written as a.txt.
                String[] s = fileElem.getFileName().split("/");
                // The boolean returned by writeFile decides whether the success toast or the
                // failure toast is shown.
                if(FileUtil.writeFile(data,s[s.length-1],Environment.DIRECTORY_DOWNLOADS)){
                    Toast.makeText(YttApplication.getInstance().getApplicationContext(), YttApplication.getInstance().getApplicationContext().getString(R.string.save_succ), Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(YttApplication.getInstance().getApplicationContext(), YttApplication.getInstance().getApplicationContext().getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
