// Stands in for Matisse's GlideEngine (com.zhihu.matisse.engine.impl), not served by any registry here: the
// thumbnail loader of Matisse's own gallery screen. The system picker shows its own thumbnails, so it has
// nothing to do.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
