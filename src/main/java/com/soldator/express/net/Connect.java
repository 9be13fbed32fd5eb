/*
 * Performs blocking HTTP GET requests and builds a new DefaultHttpClient for each call. One path
 * returns the response body as a UTF-8 string, and the other streams the body into a file in 1 KB
 * chunks. A shared volatile flag links downloadApk with stopDownload and getIsDownload, so another
 * thread can end a download between chunks or ask whether one is running. getAllExpress is submit
 * called on a fixed address.
 */
package com.soldator.express.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class Connect {
	/**
	 * Starts true; downloadApk sets it to false when it begins, stopDownload sets it back to true,
	 * and the copy loop checks it after each read.
	 */
	private static volatile boolean stopped=true; 
	
	public static void test(){
		//用于测试的方法。
		
	}
	
	public static String submit(String url){
		// 根据地址创建请求
		HttpGet request = new HttpGet(url);
		// Stays empty when the status is not 200 or an exception is caught, so callers cannot tell
		// a failure from an empty body.
		String result="";
		// 利用HttpClient发送请求
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse response = httpClient.execute(request);
			if (response.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(response.getEntity(),"UTF-8");
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on success and on failure, releasing the connections of the client built for
			// this call.
			httpClient.getConnectionManager().shutdown();
		}
		return result;
	}
	
	public static boolean downloadApk(String url,String path){
		// 下载网络文件到指定路径，可通过stopDownload中止；返回是否下载完整，出错时删除不完整的文件
		stopped=false;
		try {
			
				File file = new File(path);
				// If the parent directory is missing, this throws an IOException that the outer
				// catch handles, and the method returns false.
				file.createNewFile();
				
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				FileOutputStream fos = null;

				try {
					HttpResponse response = client.execute(get);
					if (response.getStatusLine().getStatusCode() != 200) {
						throw new IOException(response.getStatusLine().toString());
					}
					InputStream in = null;
					in = response.getEntity().getContent();
					if (in != null) {
						fos = new FileOutputStream(file);
						byte[] b = new byte[1024];
						int j = 0;
						// The read happens before the flag check, so a stop drops the chunk that
						// was just read.
						while ((j = in.read(b)) != -1&&stopped==false) {
							fos.write(b, 0, j);
						}
					}
					fos.flush();
					if (fos != null) {
						fos.close();
						fos = null;
					}
					// True only when the loop ended at end of stream. A stopped download returns
					// false but keeps the partial file, because the delete below is reached only
					// after a caught exception.
					return !stopped;
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					client.getConnectionManager().shutdown();
				}
				// Reached only when the request, a non-200 status or the copy threw; the partial
				// file is closed and removed.
				if (fos != null) {
					fos.close();
				}
				file.delete();
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static boolean getIsDownload(){
		return stopped==false;
	}
	
	public static void stopDownload(){
		stopped=true;
	}
	
	
	public static String getAllExpress(){
		String url="http://www.51kdd.com/api/xml/coms/";
		return Connect.submit(url);
	}
}
