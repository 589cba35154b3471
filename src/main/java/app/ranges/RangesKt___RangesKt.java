package app.ranges;

/**
 * Base of RangesKt. kotlin-stdlib's class of this name is package-private in kotlin.ranges, so Java
 * here cannot extend it; RangesKt uses none of its members.
 */
abstract class RangesKt___RangesKt {
}
