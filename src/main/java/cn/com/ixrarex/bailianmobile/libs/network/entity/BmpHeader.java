/*
 * Raw byte fields of the 14-byte BMP file header, laid out as 2+4+2+2+4 bytes.
 */
package cn.com.ixrarex.bailianmobile.libs.network.entity;

public class BmpHeader {
	/** 长度 2 类型，一定是0x4D42 */
	private byte[] signature;
	/** 长度4 位图文件大小 */
	private byte[] fileSize;
	/** 长度 2 保留字 */
	private byte[] reserved1;
	/** 长度 2 保留字 */
	private byte[] reserved2;
	/** 长度4 从文件开始到位图数据开始之间的偏移量 */
	private byte[] dataOffset;

	/**
	 * Every array is allocated at its fixed size here; with no setters, callers fill the arrays
	 * returned by the getters in place.
	 */
	public BmpHeader() {
		signature = new byte[2];
		fileSize = new byte[4];
		reserved1 = new byte[2];
		reserved2 = new byte[2];
		dataOffset = new byte[4];
	}

	public byte[] getDataOffset() {
		return dataOffset;
	}

	public byte[] getReserved1() {
		return reserved1;
	}

	public byte[] getReserved2() {
		return reserved2;
	}

	public byte[] getFileSize() {
		return fileSize;
	}

	public byte[] getSignature() {
		return signature;
	}
}
