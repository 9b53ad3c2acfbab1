/*
 * Streams an HTTP download into a caller-provided file stream on a background thread and reports
 * progress and errors to a Handler. doInBackground unpacks five positional params, in order output
 * stream, URL, Handler, progress message code and error message code, and passes them to
 * downloadToStream.
 */
package com.cynolio.ytt.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadTask extends AsyncTask<Object, Object, Object> {
	
	
	@Override
	protected Object doInBackground(Object... params) {
		downloadToStream((FileOutputStream)params[0],params[1].toString(),(Handler) params[2],(Integer)params[3],(Integer)params[4]);
		return null;
	}
	 private void downloadToStream(FileOutputStream fos, String urlstr, Handler handler,int findex,int eindex){
	 		URL url;
			try {
				url = new URL(urlstr);
				try {
					HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			 		// Requesting identity encoding stops the server from compressing the body, so
			 		// getContentLength matches the bytes actually read and the percentage stays
			 		// correct.
			 		conn.setRequestProperty("Accept-Encoding", "identity");
			 		conn.connect();	
			 		int length = conn.getContentLength();
			 		InputStream is = conn.getInputStream();				
			 		if(conn.getResponseCode()<400){
				 		byte[] buffer = new byte[1024];				 		
				 		int ch = 0;
				 		long count = 0;
				 		while ((ch = is.read(buffer)) > 0) {
							fos.write(buffer, 0, ch);
						    count += ch;	
						    Message msg = handler.obtainMessage();
						    msg.what = findex;
						    // arg1 is a percentage: 2048 of 8192 bytes gives 25. When the length
						    // is unknown (-1), every chunk reports 5 and a final 100 is sent after
						    // the loop.
						    if(length==-1){
						    	msg.arg1 = 5;
						    }else{
						    	msg.arg1 = (int)(count*100/length);
						    }
						    handler.sendMessage(msg);						    
						}
				 		if(length==-1){
				 			Message msg = handler.obtainMessage();
					    	msg.what = findex;
					    	msg.arg1 = 100;
					    	handler.sendMessage(msg);
				 		}
					}else{
						Log.d("timeout", "连接超时");
					}
					// The caller's output stream is closed here, so it cannot be written to
					// afterwards.
					fos.close();
					is.close();
					conn.disconnect();
			 		
			 	}catch (IOException e) {
			 		e.printStackTrace();
			 		Message msg = handler.obtainMessage();
			 		msg.what = eindex;
			 		handler.sendMessage(msg);
			 	}
				} catch (MalformedURLException e1) {
				e1.printStackTrace();
				Message msg = handler.obtainMessage();
		 		msg.what = eindex;
		 		handler.sendMessage(msg);
			}
			
			
	 	}
}
