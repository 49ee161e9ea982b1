package common;

/** The run-time representation of a Silver type, as a function value reports it. */
public abstract class TypeRep {
}
