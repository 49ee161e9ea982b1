/*
 * Turns a list of flow definitions into the stitch points that signature sharing needs. Each
 * FlowDef in sharingDefs is matched lazily. A sigShareSite gives one projection stitch point for
 * each value declaration that env holds for its source production, and any other FlowDef gives
 * nothing. The per-definition lists are joined in input order by flatMap. For example, with
 * [siteA, otherDef, siteB], where siteA's production has one declaration and siteB's has two, the
 * result is three stitch points: siteA's first, then siteB's two.
 */
package silver.compiler.definition.flow.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.OriginContext;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.PgetInhAndInhOnTransAttrsOn;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PlookupSignatureInputElem;
import silver.compiler.definition.flow.ast.NFlowDef;
import silver.compiler.definition.flow.ast.NVertexType;
import silver.compiler.definition.flow.ast.PrhsVertexType;
import silver.compiler.definition.flow.ast.PsigShareSite;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Perror;
import silver.core.PflatMap;

public final class PsigSharingStitchPoints   {
  /**
   * Arguments arrive as untyped Objects, in the order the Factory below passes them: a FlowEnv, an
   * Env and a list of FlowDef. The result is a list of StitchPoint. Only env and sharingDefs are
   * read in the body shown.
   */
  public static ConsCell invoke(final OriginContext originCtx, Object ruleEnv, Object env, Object sharingDefs){
    // This top-level node is the context that the pattern match below runs in. Declarations,
    // signature elements and types are decorated against it with null inherited and forwarding
    // arguments, just to read their synthesized attributes.
    final DecoratedNode context = TopNode.singleton;
    // The catch below wraps anything thrown while this body runs in a TraceException that names
    // the function, so the failure can be traced back here.
    try { 
      // flatMap works under the list monoid, so each FlowDef's list is concatenated in input
      // order. An empty sharingDefs yields the empty list.
      return Util.<common.ConsCell>uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() { 
        // This lambda runs once per element of sharingDefs. args[0] is that element, and the
        // lambda returns its share of the final list.
        public common.ConsCell invoke(final OriginContext originCtx, Object[] args, Object[] namedArgs) {
          return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
            public common.ConsCell eval() {
              {
                // The scrutinee is wrapped so that args[0] is demanded only when the pattern match
                // below calls matchExpr.eval().
                final common.Thunk<NFlowDef> matchExpr = new common.Thunk<NFlowDef>(new common.Thunk.Evaluable<NFlowDef>() { 
                  public NFlowDef eval() {
                    return (NFlowDef)common.Util.demandIndex(args, 0);
                  }
                });
                // Fallback for a FlowDef that is not a sigShareSite. The inner thunk that would
                // build an error is created but never evaluated, so this returns ConsCell.nil, and
                // such a definition adds nothing to the flatMap result.
                final common.Thunk<common.ConsCell> matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
                  public common.ConsCell eval() {
                    return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
                      public common.ConsCell eval() {
                        new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
                          public common.ConsCell eval() {
                            return Util.<common.ConsCell>uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver:ProductionGraph.sv:507:4\n")));
                          }
                        });
                        return common.ConsCell.nil;
                      }
                    }).eval();
                  }
                });
                // A single-case pattern match on the FlowDef. Its eval takes the decoration
                // context and the already forced scrutinee.
                return new common.PatternLazy<NFlowDef, common.ConsCell>(){
                  
                  public final common.ConsCell eval(final DecoratedNode context, NFlowDef scrutineeIter) {
                    // The instanceof test below is the only branch. A subclass check is enough
                    // here, because every child accessor casts the scrutinee to PsigShareSite.
                    final NFlowDef scrutineeNode = scrutineeIter;
                    // match with silver:compiler:definition:flow:ast:sigShareSite on left
                    if (scrutineeNode instanceof PsigShareSite) {
                      new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { 
                        public common.StringCatter eval() {
                          return (common.StringCatter)((PsigShareSite)scrutineeNode).getChild_prod();
                        }
                      });
                      // Each child of the sigShareSite is read through its own thunk. A field is
                      // fetched from the node only if the stitch point built below actually forces
                      // it.
                      final common.Thunk<common.StringCatter> sigNameChild = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { 
                        public common.StringCatter eval() {
                          return (common.StringCatter)((PsigShareSite)scrutineeNode).getChild_sigName();
                        }
                      });
                      final common.Thunk<common.StringCatter> sourceProdChild = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { 
                        public common.StringCatter eval() {
                          return (common.StringCatter)((PsigShareSite)scrutineeNode).getChild_sourceProd();
                        }
                      });
                      final common.Thunk<NVertexType> sourceChild = new common.Thunk<NVertexType>(new common.Thunk.Evaluable<NVertexType>() { 
                        public NVertexType eval() {
                          return (NVertexType)((PsigShareSite)scrutineeNode).getChild_source();
                        }
                      });
                      // parentChild is wrapped like the others, but the stitch point built below
                      // reads only the source vertex, not the parent.
                      final common.Thunk<NVertexType> parentChild = new common.Thunk<NVertexType>(new common.Thunk.Evaluable<NVertexType>() { 
                        public NVertexType eval() {
                          return (NVertexType)((PsigShareSite)scrutineeNode).getChild_parent();
                        }
                      });
                      {
                        // The chain of nested thunks binds the pattern variables one at a time,
                        // and each level is evaluated on the spot, so the body still runs within
                        // this call. matchFail2 through matchFail5 only hand off to the previous
                        // fallback, so any of them ends at matchFail and its empty list.
                        return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
                          public common.ConsCell eval() {
                            final common.Thunk<common.ConsCell> matchFail2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
                              public common.ConsCell eval() {
                                return matchFail.eval();
                              }
                            });
                            return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
                              public common.ConsCell eval() {
                                final common.Thunk<common.ConsCell> matchFail3 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
                                  public common.ConsCell eval() {
                                    return matchFail2.eval();
                                  }
                                });
                                return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
                                  public common.ConsCell eval() {
                                    final common.Thunk<common.ConsCell> matchFail4 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
                                      public common.ConsCell eval() {
                                        return matchFail3.eval();
                                      }
                                    });
                                    return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
                                      public common.ConsCell eval() {
                                        final common.Thunk<common.ConsCell> matchFail5 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
                                          public common.ConsCell eval() {
                                            return matchFail4.eval();
                                          }
                                        });
                                        return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
                                          public common.ConsCell eval() {
                                            new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
                                              public common.ConsCell eval() {
                                                return matchFail5.eval();
                                              }
                                            });
                                            return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
                                              public common.ConsCell eval() {
                                                new common.Thunk<NVertexType>(new common.Thunk.Evaluable<NVertexType>() { 
                                                  public NVertexType eval() {
                                                    return parentChild.eval();
                                                  }
                                                });
                                                return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
                                                  public common.ConsCell eval() {
                                                    // vt names the source vertex type of the share site.
                                                    // It becomes the vertex-type argument that follows
                                                    // the lhs vertex type in the projection stitch
                                                    // point.
                                                    final common.Thunk<NVertexType> vt = new common.Thunk<NVertexType>(new common.Thunk.Evaluable<NVertexType>() { 
                                                      public NVertexType eval() {
                                                        return sourceChild.eval();
                                                      }
                                                    });
                                                    return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
                                                      public common.ConsCell eval() {
                                                        // sourceProd is the name of the production being
                                                        // shared from. It is used twice: as the production
                                                        // of each stitch point, and as the key for the
                                                        // value-declaration lookup that feeds map.
                                                        final common.Thunk<common.StringCatter> sourceProd = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { 
                                                          public common.StringCatter eval() {
                                                            return sourceProdChild.eval();
                                                          }
                                                        });
                                                        return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { 
                                                          public common.ConsCell eval() {
                                                            // sigName is the child of the sigShareSite that
                                                            // names a signature input element. It sets the rhs
                                                            // vertex of each stitch point and picks the element
                                                            // whose type supplies the attributes.
                                                            final common.Thunk<common.StringCatter> sigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { 
                                                              public common.StringCatter eval() {
                                                                return sigNameChild.eval();
                                                              }
                                                            });
                                                            // This maps over every value declaration found for
                                                            // sourceProd in env, not just the first. Two
                                                            // declarations give two stitch points, and none
                                                            // gives an empty list for this share site.
                                                            return (ConsCell)(new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new common.NodeFactory<NStitchPoint>() { 
                                                              // innerArgs[0] is one ValueDclInfo from the lookup
                                                              // below. Each declaration is turned into exactly one
                                                              // StitchPoint, so the count of stitch points equals
                                                              // the count of declarations.
                                                              public NStitchPoint invoke(final OriginContext originCtx, Object[] innerArgs, Object[] namedArgs) {
                                                                // The projection stitch point is built from
                                                                // sourceProd, an rhs vertex type for sigName, the
                                                                // global lhs vertex type, vt and a thunk for the
                                                                // attribute list. That last thunk holds the
                                                                // signature and type lookups, which run only if the
                                                                // attribute list is forced.
                                                                return new PprojectionStitchPoint(false, sourceProd, new PrhsVertexType(false, sigName), silver.compiler.definition.flow.ast.Init.global_lhsVertexType, vt, new common.Thunk(new common.Thunk.Evaluable<Object>() { 
                                                                  public Object eval() {
                                                                    // The first argument is the type name produced by
                                                                    // the chain below, and env is the second. Both are
                                                                    // known only when this thunk is forced.
                                                                    return PgetInhAndInhOnTransAttrsOn.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { 
                                                                      public Object eval() {
                                                                        // The attributes come from the declaration's named
                                                                        // signature. The input element named sigName is
                                                                        // looked up there, its type is taken, and that
                                                                        // type's name is passed with env to
                                                                        // getInhAndInhOnTransAttrsOn.
                                                                        return originCtx.attrAccessCopy((NType)PlookupSignatureInputElem.invoke(originCtx, sigName, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { 
                                                                          public Object eval() {
                                                                            // Decorating the declaration exposes its
                                                                            // namedSignature attribute. That signature is passed
                                                                            // to lookupSignatureInputElem as a thunk, so the
                                                                            // declaration is decorated only if the lookup forces
                                                                            // it.
                                                                            return ((Decorable)common.Util.demandIndex(innerArgs, 0)).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo);
                                                                          }
                                                                        })).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                                                                      }
                                                                    }), env);
                                                                  }
                                                                }));
                                                              }
                                                              // Reports this inner lambda as a one-argument
                                                              // function from ValueDclInfo to StitchPoint. The
                                                              // shape matches what map applies it to.
                                                              public final common.TypeRep getType() {
                                                                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint"));
                                                              }
                                                              // Labels the lambda with its source position. The
                                                              // string appears wherever the function object is
                                                              // printed, such as in traces.
                                                              public final String toString() { return "lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:509:10"; }
                                                            }, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { 
                                                              public Object eval() {
                                                                // The declaration list is passed as a thunk. The
                                                                // lookup of sourceProd in env happens only when
                                                                // map forces its list argument.
                                                                return PgetValueDcl.invoke(originCtx, sourceProd, env);
                                                              }
                                                            })}, null));
                                                          }
                                                        }).eval();
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                    } else {
                      // Any FlowDef other than a sigShareSite goes here. Through matchFail it
                      // becomes the empty list, so it takes no part in the concatenated result.
                      return matchFail.eval();
                    }
                  }
                }.eval(context, matchExpr.eval());
              }
            }
          }).eval();
        }
        // Reports the outer lambda as a function from one FlowDef to a list of StitchPoint. That
        // is the shape flatMap needs for its function argument.
        public common.TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")));
        }
        // Names the outer lambda by its source position, in the same way as the inner one.
        public final String toString() { return "lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:506:10"; }
      }, sharingDefs));
    } catch (Throwable t) {
      {
        // The original Throwable is kept as the cause, so the underlying error remains reachable
        // under this function-level message.
        throw new TraceException("Error while evaluating function silver:compiler:definition:flow:driver:sigSharingStitchPoints", t);
      }
    }
  }
  /**
   * One shared Factory instance, so callers can pass this function around as a value and apply it
   * to an argument array.
   */
  static final public common.NodeFactory<ConsCell> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    /**
     * The children array has to hold at least three entries, in the order FlowEnv, Env, list of
     * FlowDef. They map one to one onto ruleEnv, env and sharingDefs. Named annotations are
     * ignored.
     */
    public final common.ConsCell invoke(final common.OriginContext _origin, final Object[] children, final Object[] namedAnnoNotApplicable) { return PsigSharingStitchPoints.invoke(_origin, children[0], children[1], children[2]); }
    
    public final AppTypeRep getType() {
      // Builds the curried type FlowEnv -> Env -> [FlowDef] -> [StitchPoint]. It is a
      // three-argument function type, applied in turn to each parameter type and then to the
      // result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint")));
    }
    /**
     * Returns the fully qualified name of the function, the same name that the TraceException
     * message uses.
     */
    public final String toString() { return "silver:compiler:definition:flow:driver:sigSharingStitchPoints"; }
  }
}
