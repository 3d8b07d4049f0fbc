// Stand-in for the image loader's bitmap pool.
package pool

class BitmapPool
