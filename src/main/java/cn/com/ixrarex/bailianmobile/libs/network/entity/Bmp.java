/*
 * Holds the two header blocks of a BMP image, the file header and the info header, with plain
 * getters and setters.
 */
package cn.com.ixrarex.bailianmobile.libs.network.entity;

public class Bmp {

	private BmpHeader header;

	private BmpInfoHeader infoHeader;

	public void setHeader(BmpHeader header) {
		this.header = header;
	}

	public BmpHeader getHeader() {
		return header;
	}

	public void setInfoHeader(BmpInfoHeader infoHeader) {
		this.infoHeader = infoHeader;
	}

	public BmpInfoHeader getInfoHeader() {
		return infoHeader;
	}
}
