/*
 * Holds one row of grouped aggregate values for the role_key_res_num table, using private fields
 * with matching getters and setters and no logic of its own. Columns come in triples with _sum,
 * _avg and _max suffixes, grouped as i0 to i10, l0 to l20 and d0 to d10, and each field's
 * annotation names its own column. The i and l groups keep sum and avg as BigDecimal, with the max
 * as Integer or Long. The d groups use Double for sum and avg and Object for max. No field has an
 * initializer, so each stays null until its setter runs, and callers must handle absent values.
 */
package com.rennorex.tcg.stat.res;

import com.rennorex.mysql.MysqlColumn;
import com.rennorex.mysql.MysqlTable;

import java.math.BigDecimal;

/**
 * The table annotation binds the class to role_key_res_num and attaches a descriptive label. Every
 * column annotation below also sets writeIgn = true. What that flag changes is decided by the code
 * that reads these annotations, so a new column should set it the same way unless that behaviour
 * is meant to differ.
 */
@MysqlTable(table = "role_key_res_num", description = "基于角色的关键数量统计")
public class RoleKeyNumCalc {

	// i0
	@MysqlColumn(column = "i0_sum", writeIgn = true)
	private BigDecimal i0Sum;
	/**
	 * Averages are held as BigDecimal rather than a binary floating type, so their decimal digits
	 * are kept exactly. Compare them with compareTo: equals also checks scale and treats 2.50 and
	 * 2.5 as different.
	 */
	@MysqlColumn(column = "i0_avg", writeIgn = true)
	private BigDecimal i0Avg;
	/**
	 * Unlike the sum and avg beside it, the max of an i group is a boxed Integer. It equals only
	 * another Integer: Integer.valueOf(5).equals(5L) is false, because the argument boxes to Long.
	 */
	@MysqlColumn(column = "i0_max", writeIgn = true)
	private Integer i0Max;

	// i1
	@MysqlColumn(column = "i1_sum", writeIgn = true)
	private BigDecimal i1Sum;
	/**
	 * The column string in the annotation, not the field name, carries the database name. Renaming
	 * i1Avg in Java leaves "i1_avg" untouched, so renaming the column means editing the annotation
	 * string as well.
	 */
	@MysqlColumn(column = "i1_avg", writeIgn = true)
	private BigDecimal i1Avg;
	/**
	 * The i groups are the only ones whose max is Integer, whose range ends at 2147483647. Holding
	 * larger values means switching to Long, as the l groups do, in the field, getter and setter
	 * together.
	 */
	@MysqlColumn(column = "i1_max", writeIgn = true)
	private Integer i1Max;

	// i2

	@MysqlColumn(column = "i2_sum", writeIgn = true)
	private BigDecimal i2Sum;
	@MysqlColumn(column = "i2_avg", writeIgn = true)
	private BigDecimal i2Avg;
	@MysqlColumn(column = "i2_max", writeIgn = true)
	private Integer i2Max;

	// i3

	@MysqlColumn(column = "i3_sum", writeIgn = true)
	private BigDecimal i3Sum;
	@MysqlColumn(column = "i3_avg", writeIgn = true)
	private BigDecimal i3Avg;
	@MysqlColumn(column = "i3_max", writeIgn = true)
	private Integer i3Max;

	// i4

	@MysqlColumn(column = "i4_sum", writeIgn = true)
	private BigDecimal i4Sum;
	@MysqlColumn(column = "i4_avg", writeIgn = true)
	private BigDecimal i4Avg;
	@MysqlColumn(column = "i4_max", writeIgn = true)
	private Integer i4Max;

	// i5

	@MysqlColumn(column = "i5_sum", writeIgn = true)
	private BigDecimal i5Sum;
	@MysqlColumn(column = "i5_avg", writeIgn = true)
	private BigDecimal i5Avg;
	@MysqlColumn(column = "i5_max", writeIgn = true)
	private Integer i5Max;

	// i6

	@MysqlColumn(column = "i6_sum", writeIgn = true)
	private BigDecimal i6Sum;
	@MysqlColumn(column = "i6_avg", writeIgn = true)
	private BigDecimal i6Avg;
	@MysqlColumn(column = "i6_max", writeIgn = true)
	private Integer i6Max;

	// i7

	@MysqlColumn(column = "i7_sum", writeIgn = true)
	private BigDecimal i7Sum;
	@MysqlColumn(column = "i7_avg", writeIgn = true)
	private BigDecimal i7Avg;
	@MysqlColumn(column = "i7_max", writeIgn = true)
	private Integer i7Max;

	// i8

	@MysqlColumn(column = "i8_sum", writeIgn = true)
	private BigDecimal i8Sum;
	@MysqlColumn(column = "i8_avg", writeIgn = true)
	private BigDecimal i8Avg;
	@MysqlColumn(column = "i8_max", writeIgn = true)
	private Integer i8Max;

	// i9

	@MysqlColumn(column = "i9_sum", writeIgn = true)
	private BigDecimal i9Sum;
	@MysqlColumn(column = "i9_avg", writeIgn = true)
	private BigDecimal i9Avg;
	@MysqlColumn(column = "i9_max", writeIgn = true)
	private Integer i9Max;

	// i10

	@MysqlColumn(column = "i10_sum", writeIgn = true)
	private BigDecimal i10Sum;
	/**
	 * i10 closes the i groups. A new i group would repeat the same triple of BigDecimal sum,
	 * BigDecimal avg and Integer max, each with its own column annotation and accessor pair.
	 */
	@MysqlColumn(column = "i10_avg", writeIgn = true)
	private BigDecimal i10Avg;
	@MysqlColumn(column = "i10_max", writeIgn = true)
	private Integer i10Max;

	// l0

	@MysqlColumn(column = "l0_sum", writeIgn = true)
	private BigDecimal l0Sum;
	/**
	 * In the l groups only the max is Long, while sum and avg stay BigDecimal. A value such as
	 * 18446744073709551614, twice Long.MAX_VALUE, fits in BigDecimal but would overflow a Long.
	 */
	@MysqlColumn(column = "l0_avg", writeIgn = true)
	private BigDecimal l0Avg;
	/**
	 * Long ends at 9223372036854775807. Assigning getL0Max() to a primitive long while the field
	 * is null throws NullPointerException during unboxing.
	 */
	@MysqlColumn(column = "l0_max", writeIgn = true)
	private Long l0Max;

	// l1

	@MysqlColumn(column = "l1_sum", writeIgn = true)
	private BigDecimal l1Sum;
	@MysqlColumn(column = "l1_avg", writeIgn = true)
	private BigDecimal l1Avg;
	@MysqlColumn(column = "l1_max", writeIgn = true)
	private Long l1Max;

	// l2

	@MysqlColumn(column = "l2_sum", writeIgn = true)
	private BigDecimal l2Sum;
	@MysqlColumn(column = "l2_avg", writeIgn = true)
	private BigDecimal l2Avg;
	@MysqlColumn(column = "l2_max", writeIgn = true)
	private Long l2Max;

	// l3

	@MysqlColumn(column = "l3_sum", writeIgn = true)
	private BigDecimal l3Sum;
	@MysqlColumn(column = "l3_avg", writeIgn = true)
	private BigDecimal l3Avg;
	@MysqlColumn(column = "l3_max", writeIgn = true)
	private Long l3Max;

	// l4

	@MysqlColumn(column = "l4_sum", writeIgn = true)
	private BigDecimal l4Sum;
	@MysqlColumn(column = "l4_avg", writeIgn = true)
	private BigDecimal l4Avg;
	@MysqlColumn(column = "l4_max", writeIgn = true)
	private Long l4Max;

	// l5

	@MysqlColumn(column = "l5_sum", writeIgn = true)
	private BigDecimal l5Sum;
	@MysqlColumn(column = "l5_avg", writeIgn = true)
	private BigDecimal l5Avg;
	@MysqlColumn(column = "l5_max", writeIgn = true)
	private Long l5Max;

	// l6

	@MysqlColumn(column = "l6_sum", writeIgn = true)
	private BigDecimal l6Sum;
	@MysqlColumn(column = "l6_avg", writeIgn = true)
	private BigDecimal l6Avg;
	@MysqlColumn(column = "l6_max", writeIgn = true)
	private Long l6Max;

	// l7

	@MysqlColumn(column = "l7_sum", writeIgn = true)
	private BigDecimal l7Sum;
	@MysqlColumn(column = "l7_avg", writeIgn = true)
	private BigDecimal l7Avg;
	@MysqlColumn(column = "l7_max", writeIgn = true)
	private Long l7Max;

	// l8

	@MysqlColumn(column = "l8_sum", writeIgn = true)
	private BigDecimal l8Sum;
	@MysqlColumn(column = "l8_avg", writeIgn = true)
	private BigDecimal l8Avg;
	@MysqlColumn(column = "l8_max", writeIgn = true)
	private Long l8Max;

	// l9

	@MysqlColumn(column = "l9_sum", writeIgn = true)
	private BigDecimal l9Sum;
	@MysqlColumn(column = "l9_avg", writeIgn = true)
	private BigDecimal l9Avg;
	@MysqlColumn(column = "l9_max", writeIgn = true)
	private Long l9Max;

	// l10

	@MysqlColumn(column = "l10_sum", writeIgn = true)
	private BigDecimal l10Sum;
	@MysqlColumn(column = "l10_avg", writeIgn = true)
	private BigDecimal l10Avg;
	@MysqlColumn(column = "l10_max", writeIgn = true)
	private Long l10Max;

	// l11

	@MysqlColumn(column = "l11_sum", writeIgn = true)
	private BigDecimal l11Sum;
	@MysqlColumn(column = "l11_avg", writeIgn = true)
	private BigDecimal l11Avg;
	@MysqlColumn(column = "l11_max", writeIgn = true)
	private Long l11Max;

	// l12

	@MysqlColumn(column = "l12_sum", writeIgn = true)
	private BigDecimal l12Sum;
	@MysqlColumn(column = "l12_avg", writeIgn = true)
	private BigDecimal l12Avg;
	@MysqlColumn(column = "l12_max", writeIgn = true)
	private Long l12Max;

	// l13

	@MysqlColumn(column = "l13_sum", writeIgn = true)
	private BigDecimal l13Sum;
	@MysqlColumn(column = "l13_avg", writeIgn = true)
	private BigDecimal l13Avg;
	@MysqlColumn(column = "l13_max", writeIgn = true)
	private Long l13Max;

	// l14

	@MysqlColumn(column = "l14_sum", writeIgn = true)
	private BigDecimal l14Sum;
	@MysqlColumn(column = "l14_avg", writeIgn = true)
	private BigDecimal l14Avg;
	@MysqlColumn(column = "l14_max", writeIgn = true)
	private Long l14Max;

	// l15

	@MysqlColumn(column = "l15_sum", writeIgn = true)
	private BigDecimal l15Sum;
	@MysqlColumn(column = "l15_avg", writeIgn = true)
	private BigDecimal l15Avg;
	@MysqlColumn(column = "l15_max", writeIgn = true)
	private Long l15Max;

	// l16

	@MysqlColumn(column = "l16_sum", writeIgn = true)
	private BigDecimal l16Sum;
	@MysqlColumn(column = "l16_avg", writeIgn = true)
	private BigDecimal l16Avg;
	@MysqlColumn(column = "l16_max", writeIgn = true)
	private Long l16Max;

	// l17

	@MysqlColumn(column = "l17_sum", writeIgn = true)
	private BigDecimal l17Sum;
	@MysqlColumn(column = "l17_avg", writeIgn = true)
	private BigDecimal l17Avg;
	@MysqlColumn(column = "l17_max", writeIgn = true)
	private Long l17Max;

	// l18

	@MysqlColumn(column = "l18_sum", writeIgn = true)
	private BigDecimal l18Sum;
	@MysqlColumn(column = "l18_avg", writeIgn = true)
	private BigDecimal l18Avg;
	@MysqlColumn(column = "l18_max", writeIgn = true)
	private Long l18Max;

	// l19

	@MysqlColumn(column = "l19_sum", writeIgn = true)
	private BigDecimal l19Sum;
	@MysqlColumn(column = "l19_avg", writeIgn = true)
	private BigDecimal l19Avg;
	@MysqlColumn(column = "l19_max", writeIgn = true)
	private Long l19Max;

	// l20

	@MysqlColumn(column = "l20_sum", writeIgn = true)
	private BigDecimal l20Sum;
	@MysqlColumn(column = "l20_avg", writeIgn = true)
	private BigDecimal l20Avg;
	/**
	 * l20 is the last l group, so the l indexes run from 0 to 20 while the i and d indexes stop at
	 * 10.
	 */
	@MysqlColumn(column = "l20_max", writeIgn = true)
	private Long l20Max;

	// d0

	@MysqlColumn(column = "d0_sum", writeIgn = true)
	private Double d0Sum;
	/**
	 * The d groups hold sum and avg as Double, which is binary floating point. For example, 0.1 +
	 * 0.2 yields 0.30000000000000004, so exact equality tests on these fields are unreliable and
	 * comparisons need a tolerance.
	 */
	@MysqlColumn(column = "d0_avg", writeIgn = true)
	private Double d0Avg;
	/**
	 * The max of a d group is typed Object, so the getter gives no type guarantee. A caller must
	 * check the runtime type with instanceof before casting, or a ClassCastException follows.
	 */
	@MysqlColumn(column = "d0_max", writeIgn = true)
	private Object d0Max;

	// d1

	@MysqlColumn(column = "d1_sum", writeIgn = true)
	private Double d1Sum;
	@MysqlColumn(column = "d1_avg", writeIgn = true)
	private Double d1Avg;
	@MysqlColumn(column = "d1_max", writeIgn = true)
	private Object d1Max;

	// d2

	@MysqlColumn(column = "d2_sum", writeIgn = true)
	private Double d2Sum;
	@MysqlColumn(column = "d2_avg", writeIgn = true)
	private Double d2Avg;
	@MysqlColumn(column = "d2_max", writeIgn = true)
	private Object d2Max;

	// d3

	@MysqlColumn(column = "d3_sum", writeIgn = true)
	private Double d3Sum;
	@MysqlColumn(column = "d3_avg", writeIgn = true)
	private Double d3Avg;
	@MysqlColumn(column = "d3_max", writeIgn = true)
	private Object d3Max;

	// d4

	@MysqlColumn(column = "d4_sum", writeIgn = true)
	private Double d4Sum;
	@MysqlColumn(column = "d4_avg", writeIgn = true)
	private Double d4Avg;
	@MysqlColumn(column = "d4_max", writeIgn = true)
	private Object d4Max;

	// d5

	@MysqlColumn(column = "d5_sum", writeIgn = true)
	private Double d5Sum;
	@MysqlColumn(column = "d5_avg", writeIgn = true)
	private Double d5Avg;
	@MysqlColumn(column = "d5_max", writeIgn = true)
	private Object d5Max;

	// d6

	@MysqlColumn(column = "d6_sum", writeIgn = true)
	private Double d6Sum;
	@MysqlColumn(column = "d6_avg", writeIgn = true)
	private Double d6Avg;
	@MysqlColumn(column = "d6_max", writeIgn = true)
	private Object d6Max;

	// d7

	@MysqlColumn(column = "d7_sum", writeIgn = true)
	private Double d7Sum;
	@MysqlColumn(column = "d7_avg", writeIgn = true)
	private Double d7Avg;
	@MysqlColumn(column = "d7_max", writeIgn = true)
	private Object d7Max;

	// d8

	@MysqlColumn(column = "d8_sum", writeIgn = true)
	private Double d8Sum;
	@MysqlColumn(column = "d8_avg", writeIgn = true)
	private Double d8Avg;
	@MysqlColumn(column = "d8_max", writeIgn = true)
	private Object d8Max;

	// d9

	@MysqlColumn(column = "d9_sum", writeIgn = true)
	private Double d9Sum;
	@MysqlColumn(column = "d9_avg", writeIgn = true)
	private Double d9Avg;
	@MysqlColumn(column = "d9_max", writeIgn = true)
	private Object d9Max;

	// d10

	@MysqlColumn(column = "d10_sum", writeIgn = true)
	private Double d10Sum;
	@MysqlColumn(column = "d10_avg", writeIgn = true)
	private Double d10Avg;
	/**
	 * As with d0Max, the accessors pass through whatever runtime type is stored here unchanged. A
	 * caller expecting a number can test instanceof Number and then call doubleValue.
	 */
	@MysqlColumn(column = "d10_max", writeIgn = true)
	private Object d10Max;

	/**
	 * Returns the stored reference, which is null until setI0Sum has run. BigDecimal is immutable,
	 * so a caller holding this value cannot alter this object's state through it.
	 */
	public BigDecimal getI0Sum() {
		return i0Sum;
	}

	/**
	 * Stores the argument as given, with no null check or range test, so passing null returns the
	 * field to its unset state. Every setter in this class works the same way.
	 */
	public void setI0Sum(BigDecimal i0Sum) {
		this.i0Sum = i0Sum;
	}

	public BigDecimal getI0Avg() {
		return i0Avg;
	}

	public void setI0Avg(BigDecimal i0Avg) {
		this.i0Avg = i0Avg;
	}

	/**
	 * Writing int m = getI0Max() while the field is null throws NullPointerException from
	 * unboxing. Test for null first, or keep the result as Integer.
	 */
	public Integer getI0Max() {
		return i0Max;
	}

	/**
	 * Autoboxing lets a caller pass an int such as setI0Max(7). A long argument does not compile
	 * and must be cast first, and the cast wraps large values: (int) 3000000000L becomes
	 * -1294967296.
	 */
	public void setI0Max(Integer i0Max) {
		this.i0Max = i0Max;
	}

	public BigDecimal getI1Sum() {
		return i1Sum;
	}

	public void setI1Sum(BigDecimal i1Sum) {
		this.i1Sum = i1Sum;
	}

	public BigDecimal getI1Avg() {
		return i1Avg;
	}

	public void setI1Avg(BigDecimal i1Avg) {
		this.i1Avg = i1Avg;
	}

	public Integer getI1Max() {
		return i1Max;
	}

	public void setI1Max(Integer i1Max) {
		this.i1Max = i1Max;
	}

	public BigDecimal getI2Sum() {
		return i2Sum;
	}

	public void setI2Sum(BigDecimal i2Sum) {
		this.i2Sum = i2Sum;
	}

	public BigDecimal getI2Avg() {
		return i2Avg;
	}

	public void setI2Avg(BigDecimal i2Avg) {
		this.i2Avg = i2Avg;
	}

	public Integer getI2Max() {
		return i2Max;
	}

	public void setI2Max(Integer i2Max) {
		this.i2Max = i2Max;
	}

	public BigDecimal getI3Sum() {
		return i3Sum;
	}

	public void setI3Sum(BigDecimal i3Sum) {
		this.i3Sum = i3Sum;
	}

	public BigDecimal getI3Avg() {
		return i3Avg;
	}

	public void setI3Avg(BigDecimal i3Avg) {
		this.i3Avg = i3Avg;
	}

	public Integer getI3Max() {
		return i3Max;
	}

	public void setI3Max(Integer i3Max) {
		this.i3Max = i3Max;
	}

	public BigDecimal getI4Sum() {
		return i4Sum;
	}

	public void setI4Sum(BigDecimal i4Sum) {
		this.i4Sum = i4Sum;
	}

	public BigDecimal getI4Avg() {
		return i4Avg;
	}

	public void setI4Avg(BigDecimal i4Avg) {
		this.i4Avg = i4Avg;
	}

	public Integer getI4Max() {
		return i4Max;
	}

	public void setI4Max(Integer i4Max) {
		this.i4Max = i4Max;
	}

	public BigDecimal getI5Sum() {
		return i5Sum;
	}

	public void setI5Sum(BigDecimal i5Sum) {
		this.i5Sum = i5Sum;
	}

	public BigDecimal getI5Avg() {
		return i5Avg;
	}

	public void setI5Avg(BigDecimal i5Avg) {
		this.i5Avg = i5Avg;
	}

	public Integer getI5Max() {
		return i5Max;
	}

	public void setI5Max(Integer i5Max) {
		this.i5Max = i5Max;
	}

	public BigDecimal getI6Sum() {
		return i6Sum;
	}

	public void setI6Sum(BigDecimal i6Sum) {
		this.i6Sum = i6Sum;
	}

	public BigDecimal getI6Avg() {
		return i6Avg;
	}

	public void setI6Avg(BigDecimal i6Avg) {
		this.i6Avg = i6Avg;
	}

	public Integer getI6Max() {
		return i6Max;
	}

	public void setI6Max(Integer i6Max) {
		this.i6Max = i6Max;
	}

	public BigDecimal getI7Sum() {
		return i7Sum;
	}

	public void setI7Sum(BigDecimal i7Sum) {
		this.i7Sum = i7Sum;
	}

	public BigDecimal getI7Avg() {
		return i7Avg;
	}

	public void setI7Avg(BigDecimal i7Avg) {
		this.i7Avg = i7Avg;
	}

	public Integer getI7Max() {
		return i7Max;
	}

	public void setI7Max(Integer i7Max) {
		this.i7Max = i7Max;
	}

	public BigDecimal getI8Sum() {
		return i8Sum;
	}

	public void setI8Sum(BigDecimal i8Sum) {
		this.i8Sum = i8Sum;
	}

	public BigDecimal getI8Avg() {
		return i8Avg;
	}

	public void setI8Avg(BigDecimal i8Avg) {
		this.i8Avg = i8Avg;
	}

	public Integer getI8Max() {
		return i8Max;
	}

	public void setI8Max(Integer i8Max) {
		this.i8Max = i8Max;
	}

	public BigDecimal getI9Sum() {
		return i9Sum;
	}

	public void setI9Sum(BigDecimal i9Sum) {
		this.i9Sum = i9Sum;
	}

	public BigDecimal getI9Avg() {
		return i9Avg;
	}

	public void setI9Avg(BigDecimal i9Avg) {
		this.i9Avg = i9Avg;
	}

	public Integer getI9Max() {
		return i9Max;
	}

	public void setI9Max(Integer i9Max) {
		this.i9Max = i9Max;
	}

	/**
	 * BigDecimal sums cannot use the + operator and must be combined with add. A null from an
	 * unset field has to be replaced, for instance with BigDecimal.ZERO, before adding.
	 */
	public BigDecimal getI10Sum() {
		return i10Sum;
	}

	public void setI10Sum(BigDecimal i10Sum) {
		this.i10Sum = i10Sum;
	}

	public BigDecimal getI10Avg() {
		return i10Avg;
	}

	public void setI10Avg(BigDecimal i10Avg) {
		this.i10Avg = i10Avg;
	}

	public Integer getI10Max() {
		return i10Max;
	}

	public void setI10Max(Integer i10Max) {
		this.i10Max = i10Max;
	}

	/**
	 * Converting this value with longValue silently drops fractional digits and high-order bits.
	 * longValueExact throws ArithmeticException instead: for 12.5 the first gives 12 and the
	 * second throws.
	 */
	public BigDecimal getL0Sum() {
		return l0Sum;
	}

	public void setL0Sum(BigDecimal l0Sum) {
		this.l0Sum = l0Sum;
	}

	public BigDecimal getL0Avg() {
		return l0Avg;
	}

	public void setL0Avg(BigDecimal l0Avg) {
		this.l0Avg = l0Avg;
	}

	/**
	 * Returns the boxed Long as stored. Comparing two such results with == tests reference
	 * identity, not value, so use equals or compare the unboxed values after a null check.
	 */
	public Long getL0Max() {
		return l0Max;
	}

	public void setL0Max(Long l0Max) {
		this.l0Max = l0Max;
	}

	public BigDecimal getL1Sum() {
		return l1Sum;
	}

	public void setL1Sum(BigDecimal l1Sum) {
		this.l1Sum = l1Sum;
	}

	public BigDecimal getL1Avg() {
		return l1Avg;
	}

	public void setL1Avg(BigDecimal l1Avg) {
		this.l1Avg = l1Avg;
	}

	public Long getL1Max() {
		return l1Max;
	}

	public void setL1Max(Long l1Max) {
		this.l1Max = l1Max;
	}

	public BigDecimal getL2Sum() {
		return l2Sum;
	}

	public void setL2Sum(BigDecimal l2Sum) {
		this.l2Sum = l2Sum;
	}

	public BigDecimal getL2Avg() {
		return l2Avg;
	}

	public void setL2Avg(BigDecimal l2Avg) {
		this.l2Avg = l2Avg;
	}

	public Long getL2Max() {
		return l2Max;
	}

	public void setL2Max(Long l2Max) {
		this.l2Max = l2Max;
	}

	public BigDecimal getL3Sum() {
		return l3Sum;
	}

	public void setL3Sum(BigDecimal l3Sum) {
		this.l3Sum = l3Sum;
	}

	public BigDecimal getL3Avg() {
		return l3Avg;
	}

	public void setL3Avg(BigDecimal l3Avg) {
		this.l3Avg = l3Avg;
	}

	public Long getL3Max() {
		return l3Max;
	}

	public void setL3Max(Long l3Max) {
		this.l3Max = l3Max;
	}

	public BigDecimal getL4Sum() {
		return l4Sum;
	}

	public void setL4Sum(BigDecimal l4Sum) {
		this.l4Sum = l4Sum;
	}

	public BigDecimal getL4Avg() {
		return l4Avg;
	}

	public void setL4Avg(BigDecimal l4Avg) {
		this.l4Avg = l4Avg;
	}

	public Long getL4Max() {
		return l4Max;
	}

	public void setL4Max(Long l4Max) {
		this.l4Max = l4Max;
	}

	public BigDecimal getL5Sum() {
		return l5Sum;
	}

	public void setL5Sum(BigDecimal l5Sum) {
		this.l5Sum = l5Sum;
	}

	public BigDecimal getL5Avg() {
		return l5Avg;
	}

	public void setL5Avg(BigDecimal l5Avg) {
		this.l5Avg = l5Avg;
	}

	public Long getL5Max() {
		return l5Max;
	}

	public void setL5Max(Long l5Max) {
		this.l5Max = l5Max;
	}

	public BigDecimal getL6Sum() {
		return l6Sum;
	}

	public void setL6Sum(BigDecimal l6Sum) {
		this.l6Sum = l6Sum;
	}

	public BigDecimal getL6Avg() {
		return l6Avg;
	}

	public void setL6Avg(BigDecimal l6Avg) {
		this.l6Avg = l6Avg;
	}

	public Long getL6Max() {
		return l6Max;
	}

	public void setL6Max(Long l6Max) {
		this.l6Max = l6Max;
	}

	public BigDecimal getL7Sum() {
		return l7Sum;
	}

	public void setL7Sum(BigDecimal l7Sum) {
		this.l7Sum = l7Sum;
	}

	public BigDecimal getL7Avg() {
		return l7Avg;
	}

	public void setL7Avg(BigDecimal l7Avg) {
		this.l7Avg = l7Avg;
	}

	public Long getL7Max() {
		return l7Max;
	}

	public void setL7Max(Long l7Max) {
		this.l7Max = l7Max;
	}

	public BigDecimal getL8Sum() {
		return l8Sum;
	}

	public void setL8Sum(BigDecimal l8Sum) {
		this.l8Sum = l8Sum;
	}

	public BigDecimal getL8Avg() {
		return l8Avg;
	}

	public void setL8Avg(BigDecimal l8Avg) {
		this.l8Avg = l8Avg;
	}

	public Long getL8Max() {
		return l8Max;
	}

	public void setL8Max(Long l8Max) {
		this.l8Max = l8Max;
	}

	public BigDecimal getL9Sum() {
		return l9Sum;
	}

	public void setL9Sum(BigDecimal l9Sum) {
		this.l9Sum = l9Sum;
	}

	public BigDecimal getL9Avg() {
		return l9Avg;
	}

	public void setL9Avg(BigDecimal l9Avg) {
		this.l9Avg = l9Avg;
	}

	public Long getL9Max() {
		return l9Max;
	}

	public void setL9Max(Long l9Max) {
		this.l9Max = l9Max;
	}

	public BigDecimal getL10Sum() {
		return l10Sum;
	}

	public void setL10Sum(BigDecimal l10Sum) {
		this.l10Sum = l10Sum;
	}

	public BigDecimal getL10Avg() {
		return l10Avg;
	}

	public void setL10Avg(BigDecimal l10Avg) {
		this.l10Avg = l10Avg;
	}

	public Long getL10Max() {
		return l10Max;
	}

	public void setL10Max(Long l10Max) {
		this.l10Max = l10Max;
	}

	public BigDecimal getL11Sum() {
		return l11Sum;
	}

	public void setL11Sum(BigDecimal l11Sum) {
		this.l11Sum = l11Sum;
	}

	public BigDecimal getL11Avg() {
		return l11Avg;
	}

	public void setL11Avg(BigDecimal l11Avg) {
		this.l11Avg = l11Avg;
	}

	public Long getL11Max() {
		return l11Max;
	}

	public void setL11Max(Long l11Max) {
		this.l11Max = l11Max;
	}

	public BigDecimal getL12Sum() {
		return l12Sum;
	}

	public void setL12Sum(BigDecimal l12Sum) {
		this.l12Sum = l12Sum;
	}

	public BigDecimal getL12Avg() {
		return l12Avg;
	}

	public void setL12Avg(BigDecimal l12Avg) {
		this.l12Avg = l12Avg;
	}

	public Long getL12Max() {
		return l12Max;
	}

	public void setL12Max(Long l12Max) {
		this.l12Max = l12Max;
	}

	public BigDecimal getL13Sum() {
		return l13Sum;
	}

	public void setL13Sum(BigDecimal l13Sum) {
		this.l13Sum = l13Sum;
	}

	public BigDecimal getL13Avg() {
		return l13Avg;
	}

	public void setL13Avg(BigDecimal l13Avg) {
		this.l13Avg = l13Avg;
	}

	public Long getL13Max() {
		return l13Max;
	}

	public void setL13Max(Long l13Max) {
		this.l13Max = l13Max;
	}

	public BigDecimal getL14Sum() {
		return l14Sum;
	}

	public void setL14Sum(BigDecimal l14Sum) {
		this.l14Sum = l14Sum;
	}

	public BigDecimal getL14Avg() {
		return l14Avg;
	}

	public void setL14Avg(BigDecimal l14Avg) {
		this.l14Avg = l14Avg;
	}

	public Long getL14Max() {
		return l14Max;
	}

	public void setL14Max(Long l14Max) {
		this.l14Max = l14Max;
	}

	public BigDecimal getL15Sum() {
		return l15Sum;
	}

	public void setL15Sum(BigDecimal l15Sum) {
		this.l15Sum = l15Sum;
	}

	public BigDecimal getL15Avg() {
		return l15Avg;
	}

	public void setL15Avg(BigDecimal l15Avg) {
		this.l15Avg = l15Avg;
	}

	public Long getL15Max() {
		return l15Max;
	}

	public void setL15Max(Long l15Max) {
		this.l15Max = l15Max;
	}

	public BigDecimal getL16Sum() {
		return l16Sum;
	}

	public void setL16Sum(BigDecimal l16Sum) {
		this.l16Sum = l16Sum;
	}

	public BigDecimal getL16Avg() {
		return l16Avg;
	}

	public void setL16Avg(BigDecimal l16Avg) {
		this.l16Avg = l16Avg;
	}

	public Long getL16Max() {
		return l16Max;
	}

	public void setL16Max(Long l16Max) {
		this.l16Max = l16Max;
	}

	public BigDecimal getL17Sum() {
		return l17Sum;
	}

	public void setL17Sum(BigDecimal l17Sum) {
		this.l17Sum = l17Sum;
	}

	public BigDecimal getL17Avg() {
		return l17Avg;
	}

	public void setL17Avg(BigDecimal l17Avg) {
		this.l17Avg = l17Avg;
	}

	public Long getL17Max() {
		return l17Max;
	}

	public void setL17Max(Long l17Max) {
		this.l17Max = l17Max;
	}

	public BigDecimal getL18Sum() {
		return l18Sum;
	}

	public void setL18Sum(BigDecimal l18Sum) {
		this.l18Sum = l18Sum;
	}

	public BigDecimal getL18Avg() {
		return l18Avg;
	}

	public void setL18Avg(BigDecimal l18Avg) {
		this.l18Avg = l18Avg;
	}

	public Long getL18Max() {
		return l18Max;
	}

	public void setL18Max(Long l18Max) {
		this.l18Max = l18Max;
	}

	public BigDecimal getL19Sum() {
		return l19Sum;
	}

	public void setL19Sum(BigDecimal l19Sum) {
		this.l19Sum = l19Sum;
	}

	public BigDecimal getL19Avg() {
		return l19Avg;
	}

	public void setL19Avg(BigDecimal l19Avg) {
		this.l19Avg = l19Avg;
	}

	public Long getL19Max() {
		return l19Max;
	}

	public void setL19Max(Long l19Max) {
		this.l19Max = l19Max;
	}

	public BigDecimal getL20Sum() {
		return l20Sum;
	}

	public void setL20Sum(BigDecimal l20Sum) {
		this.l20Sum = l20Sum;
	}

	public BigDecimal getL20Avg() {
		return l20Avg;
	}

	public void setL20Avg(BigDecimal l20Avg) {
		this.l20Avg = l20Avg;
	}

	public Long getL20Max() {
		return l20Max;
	}

	public void setL20Max(Long l20Max) {
		this.l20Max = l20Max;
	}

	/**
	 * Double.equals treats NaN as equal to itself and 0.0 as different from -0.0, the reverse of
	 * the primitive == operator. Choose between the two comparisons deliberately when testing this
	 * value.
	 */
	public Double getD0Sum() {
		return d0Sum;
	}

	public void setD0Sum(Double d0Sum) {
		this.d0Sum = d0Sum;
	}

	public Double getD0Avg() {
		return d0Avg;
	}

	public void setD0Avg(Double d0Avg) {
		this.d0Avg = d0Avg;
	}

	/**
	 * Returns the stored reference as is. If a mutable object was placed here, changes a caller
	 * makes to it are visible through later calls to this getter.
	 */
	public Object getD0Max() {
		return d0Max;
	}

	/**
	 * Accepts any object, including null. The declared type puts no limit on what is stored, so
	 * type checks fall to the reader of the value.
	 */
	public void setD0Max(Object d0Max) {
		this.d0Max = d0Max;
	}

	public Double getD1Sum() {
		return d1Sum;
	}

	public void setD1Sum(Double d1Sum) {
		this.d1Sum = d1Sum;
	}

	public Double getD1Avg() {
		return d1Avg;
	}

	public void setD1Avg(Double d1Avg) {
		this.d1Avg = d1Avg;
	}

	public Object getD1Max() {
		return d1Max;
	}

	public void setD1Max(Object d1Max) {
		this.d1Max = d1Max;
	}

	public Double getD2Sum() {
		return d2Sum;
	}

	public void setD2Sum(Double d2Sum) {
		this.d2Sum = d2Sum;
	}

	public Double getD2Avg() {
		return d2Avg;
	}

	public void setD2Avg(Double d2Avg) {
		this.d2Avg = d2Avg;
	}

	public Object getD2Max() {
		return d2Max;
	}

	public void setD2Max(Object d2Max) {
		this.d2Max = d2Max;
	}

	public Double getD3Sum() {
		return d3Sum;
	}

	public void setD3Sum(Double d3Sum) {
		this.d3Sum = d3Sum;
	}

	public Double getD3Avg() {
		return d3Avg;
	}

	public void setD3Avg(Double d3Avg) {
		this.d3Avg = d3Avg;
	}

	public Object getD3Max() {
		return d3Max;
	}

	public void setD3Max(Object d3Max) {
		this.d3Max = d3Max;
	}

	public Double getD4Sum() {
		return d4Sum;
	}

	public void setD4Sum(Double d4Sum) {
		this.d4Sum = d4Sum;
	}

	public Double getD4Avg() {
		return d4Avg;
	}

	public void setD4Avg(Double d4Avg) {
		this.d4Avg = d4Avg;
	}

	public Object getD4Max() {
		return d4Max;
	}

	public void setD4Max(Object d4Max) {
		this.d4Max = d4Max;
	}

	public Double getD5Sum() {
		return d5Sum;
	}

	public void setD5Sum(Double d5Sum) {
		this.d5Sum = d5Sum;
	}

	public Double getD5Avg() {
		return d5Avg;
	}

	public void setD5Avg(Double d5Avg) {
		this.d5Avg = d5Avg;
	}

	public Object getD5Max() {
		return d5Max;
	}

	public void setD5Max(Object d5Max) {
		this.d5Max = d5Max;
	}

	public Double getD6Sum() {
		return d6Sum;
	}

	public void setD6Sum(Double d6Sum) {
		this.d6Sum = d6Sum;
	}

	public Double getD6Avg() {
		return d6Avg;
	}

	public void setD6Avg(Double d6Avg) {
		this.d6Avg = d6Avg;
	}

	public Object getD6Max() {
		return d6Max;
	}

	public void setD6Max(Object d6Max) {
		this.d6Max = d6Max;
	}

	public Double getD7Sum() {
		return d7Sum;
	}

	public void setD7Sum(Double d7Sum) {
		this.d7Sum = d7Sum;
	}

	public Double getD7Avg() {
		return d7Avg;
	}

	public void setD7Avg(Double d7Avg) {
		this.d7Avg = d7Avg;
	}

	public Object getD7Max() {
		return d7Max;
	}

	public void setD7Max(Object d7Max) {
		this.d7Max = d7Max;
	}

	public Double getD8Sum() {
		return d8Sum;
	}

	public void setD8Sum(Double d8Sum) {
		this.d8Sum = d8Sum;
	}

	public Double getD8Avg() {
		return d8Avg;
	}

	public void setD8Avg(Double d8Avg) {
		this.d8Avg = d8Avg;
	}

	public Object getD8Max() {
		return d8Max;
	}

	public void setD8Max(Object d8Max) {
		this.d8Max = d8Max;
	}

	public Double getD9Sum() {
		return d9Sum;
	}

	public void setD9Sum(Double d9Sum) {
		this.d9Sum = d9Sum;
	}

	public Double getD9Avg() {
		return d9Avg;
	}

	public void setD9Avg(Double d9Avg) {
		this.d9Avg = d9Avg;
	}

	public Object getD9Max() {
		return d9Max;
	}

	public void setD9Max(Object d9Max) {
		this.d9Max = d9Max;
	}

	/**
	 * Unboxing this value with doubleValue, or assigning it to a primitive double, throws
	 * NullPointerException while the field is still null, as it is right after construction.
	 */
	public Double getD10Sum() {
		return d10Sum;
	}

	public void setD10Sum(Double d10Sum) {
		this.d10Sum = d10Sum;
	}

	public Double getD10Avg() {
		return d10Avg;
	}

	public void setD10Avg(Double d10Avg) {
		this.d10Avg = d10Avg;
	}

	public Object getD10Max() {
		return d10Max;
	}

	/**
	 * No method in the class relates one field to another. Setting a sum therefore leaves the
	 * matching avg and max exactly as they were, and any agreement between them depends on the
	 * callers of these setters.
	 */
	public void setD10Max(Object d10Max) {
		this.d10Max = d10Max;
	}

}
