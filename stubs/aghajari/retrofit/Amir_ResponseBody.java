// Stand-in for aghajari's Retrofit wrapper: the body of a successful reply.
package aghajari.retrofit;

import java.io.UnsupportedEncodingException;

public class Amir_ResponseBody {
	private final byte[] bytes;
	private final String charset;

	Amir_ResponseBody(byte[] bytes, String charset) {
		this.bytes = bytes;
		this.charset = charset;
	}

	public String getString() throws UnsupportedEncodingException {
		return new String(bytes, charset);
	}
}
