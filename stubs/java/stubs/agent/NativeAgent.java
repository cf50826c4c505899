// Stands in for the maker's native recognition engine: a Java agent that gives every native method under
// com.microblink a Java body calling stubs.engine.NativeEngine, and routes System.loadLibrary there too.
package stubs.agent;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.GeneratorAdapter;
import org.objectweb.asm.commons.Method;

/**
 * Rewrites each class under com/microblink as it loads, once premain has registered it as a Java
 * agent. Each native method loses its native flag and gets a body that passes its class, name,
 * descriptor, receiver (null if static) and arguments to NativeEngine.invoke, then unboxes the
 * result or drops it for void. Static System.loadLibrary(String) calls go to NativeEngine instead.
 * A class with neither is returned as null, which keeps its bytes as loaded.
 */
public final class NativeAgent implements ClassFileTransformer {

    private static final String PREFIX = "com/microblink/";
    private static final String ENGINE = "stubs/engine/NativeEngine";
    private static final Type ENGINE_TYPE = Type.getObjectType(ENGINE);
    private static final Method INVOKE = new Method("invoke",
            "(Ljava/lang/Class;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Object;[Ljava/lang/Object;)"
                    + "Ljava/lang/Object;");
    private static final String STRING_TO_VOID = "(Ljava/lang/String;)V";

    public static void premain(String agentArgs, Instrumentation inst) {
        inst.addTransformer(new NativeAgent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> classBeingRedefined,
                            ProtectionDomain protectionDomain, byte[] classfileBuffer) {
        if (className == null || !className.startsWith(PREFIX)) {
            return null;
        }
        try {
            ClassReader reader = new ClassReader(classfileBuffer);
            ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
            Rewriter rewriter = new Rewriter(writer);
            reader.accept(rewriter, 0);
            return rewriter.changed ? writer.toByteArray() : null;
        } catch (RuntimeException | Error e) {
            // the JVM drops exceptions thrown by a transformer silently; make them visible
            e.printStackTrace();
            throw e;
        }
    }

    private static final class Rewriter extends ClassVisitor {

        private String owner;
        boolean changed;

        Rewriter(ClassVisitor cv) {
            super(Opcodes.ASM9, cv);
        }

        @Override
        public void visit(int version, int access, String name, String signature, String superName,
                          String[] interfaces) {
            owner = name;
            super.visit(version, access, name, signature, superName, interfaces);
        }

        @Override
        public MethodVisitor visitMethod(int access, String name, String descriptor, String signature,
                                         String[] exceptions) {
            if ((access & Opcodes.ACC_NATIVE) != 0) {
                changed = true;
                int plain = access & ~Opcodes.ACC_NATIVE;
                MethodVisitor mv = super.visitMethod(plain, name, descriptor, signature, exceptions);
                return new NativeBody(mv, plain, name, descriptor);
            }
            return new LoadRedirect(super.visitMethod(access, name, descriptor, signature, exceptions));
        }

        /** Keeps the native method's annotations and, at its end, writes a body that calls the engine. */
        private final class NativeBody extends MethodVisitor {

            private final int access;
            private final String name;
            private final String descriptor;

            NativeBody(MethodVisitor mv, int access, String name, String descriptor) {
                super(Opcodes.ASM9, mv);
                this.access = access;
                this.name = name;
                this.descriptor = descriptor;
            }

            @Override
            public void visitEnd() {
                GeneratorAdapter ga = new GeneratorAdapter(mv, access, name, descriptor);
                ga.visitCode();
                ga.push(Type.getObjectType(owner));
                ga.push(name);
                ga.push(descriptor);
                if ((access & Opcodes.ACC_STATIC) != 0) {
                    ga.visitInsn(Opcodes.ACONST_NULL);
                } else {
                    ga.loadThis();
                }
                ga.loadArgArray();
                ga.invokeStatic(ENGINE_TYPE, INVOKE);
                Type returnType = Type.getReturnType(descriptor);
                if (returnType.getSort() == Type.VOID) {
                    ga.pop();
                } else {
                    ga.unbox(returnType);
                }
                ga.returnValue();
                ga.endMethod();
            }
        }

        /** Sends System.loadLibrary to the engine. */
        private final class LoadRedirect extends MethodVisitor {

            LoadRedirect(MethodVisitor mv) {
                super(Opcodes.ASM9, mv);
            }

            @Override
            public void visitMethodInsn(int opcode, String insnOwner, String name, String descriptor,
                                        boolean isInterface) {
                if (opcode == Opcodes.INVOKESTATIC && "java/lang/System".equals(insnOwner)
                        && "loadLibrary".equals(name)
                        && STRING_TO_VOID.equals(descriptor)) {
                    // Unlike the platform's System.loadLibrary, the redirected call loads no
                    // native library into the JVM.
                    changed = true;
                    insnOwner = ENGINE;
                }
                super.visitMethodInsn(opcode, insnOwner, name, descriptor, isInterface);
            }
        }
    }
}
