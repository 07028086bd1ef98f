/*
 * Posts a byte body marked as protobuf to a URL and returns the whole reply body as bytes, by one
 * of two independent routes. httpSend uses the Apache client with 10-second connect and read
 * timeouts, returns null on any non-200 status or caught failure, and shuts its client down
 * afterwards. send uses HttpURLConnection, lets IOException propagate, and returns the body of any
 * status, empty when an error reply has none. Both copy the reply through a 1 MiB scratch array
 * into a growing buffer.
 */
package com.nordetix.moreapp.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class SendProtocolBuffer {
	/**
	 * Both timeouts are in milliseconds: up to 10 seconds to connect, and up to 10 seconds of
	 * waiting on the socket for data.
	 */
	private static final int SO_TIMEOUT = 10000;
	private static final int REQUEST_TIMEOUT = 10000;

	static final int BUFFER_SIZE = 1024 * 1024;

	public static byte[] httpSend(String url, byte[] request) {
		byte[] result = null;
		HttpPost httppost = new HttpPost(url);
		HttpParams param = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(param, REQUEST_TIMEOUT);
		HttpConnectionParams.setSoTimeout(param, SO_TIMEOUT);

		// data type
		httppost.setHeader("Content-Type", "application/x-protobuf");
		httppost.setHeader("Accept", "application/x-protobuf");
		param.setParameter("Connect-Length", Integer.toString(request.length));

		DefaultHttpClient httpclient = new DefaultHttpClient(param);

		InputStream in = null;
		ByteArrayOutputStream bufStream = null;
		try {
			httppost.setEntity(new ByteArrayEntity(request));

			// execute blocks until the reply headers arrive or a timeout fires;
			// SocketTimeoutException is an IOException, so its catch has to come before the
			// IOException one to compile.
			HttpResponse response = httpclient.execute(httppost);

			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {
				return result;
			}

			in = response.getEntity().getContent();

			bufStream = new ByteArrayOutputStream();

			byte[] btResult = new byte[BUFFER_SIZE];
			int readLen = 0;
			while (true) {
				// read may return fewer bytes than asked, so only readLen bytes are copied, and
				// each wait is bounded by the socket timeout.
				readLen = in.read(btResult, 0, BUFFER_SIZE);
				if (readLen == -1) {
					break;
				}
				bufStream.write(btResult, 0, readLen);
			}

			in.close();

			bufStream.close();
			// Closing a ByteArrayOutputStream has no effect, so its bytes are still readable here.
			result = bufStream.toByteArray();

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			// An out-of-memory error while buffering a large reply is caught as well, leaving
			// result null.
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bufStream != null) {
				try {
					bufStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Closes the client's connection, also after the early return.
			httpclient.getConnectionManager().shutdown();
		}
		return result;
	}

	public static byte[] send(String url, byte[] request) throws IOException {
		// A malformed url throws MalformedURLException, an IOException, before any connection is
		// opened.
		URL remoteUrl = new URL(url);
		HttpURLConnection connection = (HttpURLConnection) remoteUrl.openConnection();
		connection.setDoOutput(true);
		connection.setDoInput(true);

		connection.setRequestProperty("Content-Type", "application/x-protobuf");
		connection.setRequestProperty("Accept", "application/x-protobuf");
		connection.setRequestMethod("POST");

		// Write
		connection.setRequestProperty("Connect-Length", Integer.toString(request.length));
		// Fixed-length mode streams the body without buffering it, and the request fails if the
		// bytes written differ from request.length.
		connection.setFixedLengthStreamingMode(request.length);

		try {
			OutputStream out = connection.getOutputStream();
			out.write(request);
			out.flush();

			// Read
			InputStream in = null;

			// Statuses 200 to 299 read the normal body; others read the error stream, which is null
			// when the reply has no body: that reads as an empty body.
			int code = connection.getResponseCode();
			boolean isOK = (code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE);
			if(isOK) {
				in = connection.getInputStream();
			} else {
				in = connection.getErrorStream();
			}
			ByteArrayOutputStream bufStream = new ByteArrayOutputStream();

			byte[] btResult = new byte[BUFFER_SIZE];
			int readLen = 0;
			while (in != null) {
				readLen = in.read(btResult, 0, BUFFER_SIZE);
				if (readLen == -1) {
					break;
				}
				bufStream.write(btResult, 0, readLen);
			}

			if (in != null) {
				in.close();
			}
			out.close();
			return bufStream.toByteArray();
		} finally {
			// Closes the socket on every path, also when a write or read fails.
			connection.disconnect();
		}
	}
}
