/*
 * Sample plain class, not a MongoPO, whose marked fields include a nested Producer object. demo()
 * returns a filled ball whose producer also comes from Producer.demo().
 */
package com.rennorex.mongo.demo;

import com.rennorex.mongo.MongoMark;

public class Ball {
	@MongoMark
	public String type;
	
	@MongoMark
	public double price;
	
	@MongoMark
	public Ball.Producer producer;
	
	public static Ball demo() {
		Ball ball = new Ball();
		ball.type = "篮球";
		ball.price = 198.0D;
		ball.producer = Ball.Producer.demo();
		return ball;
	}
	
	public String toString() {
		return "Ball(type=" + this.type + ", price=" + this.price + ", producer=" + this.producer + ")";
	}
	
	/**
	 * Nested object stored inside Ball, with its own marked name and money fields.
	 */
	public static class Producer {
		@MongoMark
		public String name;
		
		@MongoMark
		public long money;
		
		public static Ball.Producer demo() {
			Ball.Producer producer = new Ball.Producer();
			producer.name = "斯伯丁工厂";
			producer.money = 31415926L;
			return producer;
		}
	}
}
