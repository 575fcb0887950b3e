package brideRel.slPaFon.support.helper;

// Held (not yet used) by procedurePoCons.documentRvalueBest; nothing calls into it.
public class ServiceHelper {
}
