package com.rennorex.mongo.codec;

import org.bson.Document;

/**
 * 由实现 MgCodec 的类自己做赋值操作
 */
public interface MgCodec {

	/**
	 * 是将 POJO 转成 Document
	 * @param doc
	 */
	public void writeTo(Document doc, MgEncoder mgEncoder);

	/**
	 * Fills this object from doc; mgDecoder is passed for decoding nested values.
	 */
	public void readFrom(Document doc, MgDecoder mgDecoder);

}
