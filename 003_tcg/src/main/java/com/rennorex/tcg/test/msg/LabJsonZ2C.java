/*
 * JSON reply to LabJsonC2Z that describes a school holding a list of students, each with a nested
 * pet. demo builds one fixed instance; when built any other way, students stays null.
 */
package com.rennorex.tcg.test.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgOutput;

import java.util.ArrayList;
import java.util.List;

@MsgDef(codec = 1, a = 0, b = 4, title = "以json方式zone发给client", from = 2, to = 0,
		hasContent = true,
		description = "这个消息是在客户端发给服务器之后作为应答返回的")
public class LabJsonZ2C extends MsgOutput {

	@ApiField(note = "学校名称", example = "哈弗山寨实验小学")
	public String name;

	@ApiField(note = "全体小学生信息", valueClass = Student.class)
	public List<Student> students;

	@ApiClass(note = "学生信息")
	public static class Student{

		@ApiField(note = "年级")
		public Integer grade;

		@ApiField(note = "绰号", description = "这还需要解释嘛？", example = "王二麻子")
		public String nickname;

		@ApiField(note = "我的宠物")
		public Pet pet;
	}

	@ApiClass(note = "领养的宠物")
	public static class Pet{

		@ApiField(note = "宠物类型")
		public String type;

		@ApiField(note = "战斗力")
		public Double power;
	}

	public static LabJsonZ2C demo(String ccid){
		LabJsonZ2C msg = new LabJsonZ2C();
		msg.ccid = ccid;
		// Sets the inherited code field to 3; neither the text demo nor the protobuf demo sets it.
		msg.code = 3;
		msg.name = "新西方烹饪学校";
		msg.students = new ArrayList<>();

		// Only grade, nickname and pet are filled, and this is the single student added, so the
		// list has size 1.
		Student student1 = new Student();
		student1.nickname = "杰克马";
		student1.grade = 9;
		student1.pet = new Pet();
		student1.pet.type = "曹尼玛";
		student1.pet.power = 193.291;

		msg.students.add(student1);

		return msg;
	}

}
