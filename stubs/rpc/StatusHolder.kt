// Stand-in for the RPC library's status holder.
package rpc

class StatusHolder
