// Stand-in for the media library's DRM event source type.
package drm

interface Registry
