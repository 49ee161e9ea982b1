package silver.compiler.definition.env;

/** Indexes of synthesized attributes, each among those of its nonterminal. */
public final class Init {
  private Init() {
  }

  public static final int silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo = 0;
  public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement = 0;
  public static final int silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type = 0;
}
