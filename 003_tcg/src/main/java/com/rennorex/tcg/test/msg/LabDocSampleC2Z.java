/*
 * Sample inbound message whose annotations describe a nested JSON body: a Data object with scalar
 * fields, two Home objects, and lists of strings and Book objects. handle is empty, so the class
 * only declares the message and the shape of its body.
 */
package com.rennorex.tcg.test.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgInput;

import java.util.List;

@MsgDef(codec= 1, a=0, b=7, title = "消息标题呀", from = 0, to = 2, hasContent = true,
		description = "这里是对消息的具体的描述！可以写很多很多的话！")
@MsgInputData(type = LabDocSampleC2Z.Data.class)
public class LabDocSampleC2Z extends MsgInput {

	@Override
	public void handle(Msg msg) {
	}

	public static class Data{

		@ApiField(note = "名称", description = "模拟数据使用的名称而已", example = "程咬金")
		public String name;

		@ApiField(note = "年龄", description = "模拟数据使用的年龄", example = "啊哈哈")
		public Integer age;

		/**
		 * Both home fields use the same Home type, so a single ApiClass description covers them.
		 */
		@ApiField(note = "家の信息", description = "驻马店的居住场所")
		public Home zmdHome;

		@ApiField(note = "Home信息", description = "齐齐哈尔的居住场所")
		public Home qqheHome;

		/**
		 * valueClass names the list's element type, which the field's erased generic type does not
		 * carry at runtime.
		 */
		@ApiField(note = "好友ID列表", valueClass = String.class)
		public List<String> friendIdList;

		@ApiField(note = "拥有的书本", valueClass = Book.class)
		public List<Book> bookList;
	}

	@ApiClass(note = "家庭信息", description = "包含了该名学生的家庭信息")
	public static class Home{

		@ApiField(note = "家庭住址")
		public String address;

		@ApiField(note = "邮政编码", example = "214000")
		public String postCode;

	}

	@ApiClass(note = "书本信息")
	public static class Book{

		@ApiField(note = "课本名")
		public String name;

		@ApiField(note = "页数")
		public Integer pageNum;
	}

}
