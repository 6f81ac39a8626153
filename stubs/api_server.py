#!/usr/bin/env python3
"""Stand-in for the app's API server, which is not available here.

Usage: python3 stubs/api_server.py [PORT] [DATA_FILE]
PORT 0 (the default) takes a free port; the first line printed is "listening on PORT". The data
(tokens, support messages and call, posters, social items, dms, dashboard, payment settings) comes
from DATA_FILE, by default api_data.json beside this file, read anew for each request.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA_FILE = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), "api_data.json")


def after(items, cursor):
    return [item for item in items if item["id"] > int(cursor)]


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        with open(DATA_FILE) as f:
            data = json.load(f)
        url = urlsplit(self.path)
        query = {key: values[0] for key, values in parse_qs(url.query, keep_blank_values=True).items()}
        token = self.headers.get("Authorization", "").removeprefix("Bearer ")
        path = url.path.lstrip("/")
        if path == "user/events.php":
            if token != data["support_token"] or self.headers.get("X-Support-Token") != token:
                return self.answer(401, {"error": "unauthorized"})
            call = data.get("call")
            if call and call["id"] == int(query.get("after_call_id", 0)) \
                    and call["status"] == query.get("after_call_status", ""):
                call = None
            return self.answer(200, {"messages": after(data["messages"], query.get("after_message_id", 0)),
                                     "call": call})
        if token != data["user_token"]:
            return self.answer(401, {"error": "unauthorized"})
        if path == "v17/user/events.php":
            return self.answer(200, {name: after(data[name], query.get(cursor, 0)) for name, cursor in
                                     (("posters", "after_poster_id"), ("social", "after_social_id"),
                                      ("dms", "after_dm_id"))})
        if path == "v17/user/dashboard.php":
            return self.answer(200, data["dashboard"])
        if path == "v17/user/payment_settings.php":
            return self.answer(200, data["payment_settings"])
        self.answer(404, {"error": "not found"})

    def answer(self, code, body):
        text = json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(text)))
        self.end_headers()
        self.wfile.write(text)

    def log_message(self, *args):
        pass


server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
print("listening on", server.server_address[1], flush=True)
server.serve_forever()
