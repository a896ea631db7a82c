/*
 * Empty package-private final class with no members or behavior.
 */
package binder;

final class Placeholder {
}
