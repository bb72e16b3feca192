package k4;

/** Stands for the minified name that the shipped build gave kotlin.NoWhenBranchMatchedException; it is one. */
public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
}
