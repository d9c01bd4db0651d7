/*
 * Raw byte fields of the 40-byte BMP info header: nine 4-byte fields plus the 2-byte planes and
 * bitCount fields.
 */
package cn.com.ixrarex.bailianmobile.libs.network.entity;

public class BmpInfoHeader {
	/** 长度 4 本块大小 */
	private byte[] size;
	/** 长度 4 位图宽度 */
	private byte[] width;
	/** 长度 4 位图高度 */
	private byte[] height;
	/** 长度2, 必须为1 */
	private byte[] planes;
	/** 长度 2 颜色数，值是1，4，8，16，24 */
	private byte[] bitCount;
	/** 长度 4, 值为 0 压缩类型 */
	private byte[] compression;
	/** 长度 4, 图像大小 */
	private byte[] imageSize;
	/** 长度 4 横向分辨率 */
	private byte[] xPelsPerMeter;
	/** 长度 4 纵向分辨率 */
	private byte[] yPelsPerMeter;
	/** 长度 4 实际使用颜色数 */
	private byte[] colorsUsed;
	/** 长度 4 显示重要颜色数 */
	private byte[] colorsImportant;

	/**
	 * The arrays are allocated once at their exact field sizes; a reader that fills them in order
	 * must follow this same order.
	 */
	public BmpInfoHeader() {
		size = new byte[4];
		width = new byte[4];
		height = new byte[4];
		planes = new byte[2];
		bitCount = new byte[2];
		compression = new byte[4];
		imageSize = new byte[4];
		xPelsPerMeter = new byte[4];
		yPelsPerMeter = new byte[4];
		colorsUsed = new byte[4];
		colorsImportant = new byte[4];
	}

	/**
	 * The getters return the internal arrays themselves, so writing into a returned array changes
	 * this header and no setters are needed.
	 */
	public byte[] getBitCount() {
		return bitCount;
	}

	public byte[] getColorsImportant() {
		return colorsImportant;
	}

	public byte[] getColorsUsed() {
		return colorsUsed;
	}

	public byte[] getCompression() {
		return compression;
	}

	public byte[] getHeight() {
		return height;
	}

	public byte[] getPlanes() {
		return planes;
	}

	public byte[] getSize() {
		return size;
	}

	public byte[] getImageSize() {
		return imageSize;
	}

	public byte[] getWidth() {
		return width;
	}

	public byte[] getXPelsPerMeter() {
		return xPelsPerMeter;
	}

	public byte[] getYPelsPerMeter() {
		return yPelsPerMeter;
	}
}
