// Stand-in for the emoji library's config source.
package config

class ConfigSource
